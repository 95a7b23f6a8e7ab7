/*
 * Shows a two-pane category browser built with Compose inside a fragment, with a main list beside
 * a sub list and both drawn from one CategoryViewModel state. onCreateView hosts the Compose tree,
 * and UiState collects the state, seeds it once from the fragment argument and draws a title bar
 * above the panes. The panes share two lazy list states: a main tap scrolls the sub list, and
 * scrolling the sub list moves the main selection only while the view model's
 * enableScrollWhenRightSideClicked flag is on. Grid taps are tracked and turned into navigation
 * events posted to HomeAnalytics instead of calls to the nav controller.
 */
package com.zalrador.evacustomer.home.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.zalrador.evacustomer.BaseFragment2
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.home.HomeAnalytics
import analytics2.AnalyticsEvent2
import kotlinx.coroutines.launch

class SubCategoriesFragment:BaseFragment2() {
    /**
     * Built through viewModelFactory and scoped to this fragment, so it survives view recreation
     * and is exposed to the base class as presenter.
     */
    private val viewModel: CategoryViewModel by viewModels { viewModelFactory }

    override val presenter: CategoryViewModel
        get() = viewModel

    private fun trackMenuEvent(menuLevel: String, itemName: String?) {
        // Callers pass "L1" for main list taps and "L2" for grid item taps.
        val event = AnalyticsEvent2.menuClick(menuLevel,itemName)
        analytics.postAuxEvent(event)
    }

    private fun navigateToCategory(
        categoriesModel: CategoriesModel
    ) {
        val bundle = Bundle()
        // pageType picks the event name and bundle keys. For example, "c" with key 12 sends
        // NAVIGATE_ALGOLIA_PRODUCTS with extra_cat_id 12 plus the title. Any unmatched type falls
        // through to the slug page route.
        when (categoriesModel.pageType) {
            // product
            "p" -> {
                bundle.putString("extra_model_code", categoriesModel.key)
                HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_PRODUCT_DETAIL", bundle))
            }
            // category
            "c" -> {
                bundle.putString("extra_cat_id", categoriesModel.key)
                bundle.putString("EXTRA_NAVIGATION_TREE", categoriesModel.title)
                bundle.putParcelable(
                    "EXTRA_ST_ANALYTICS",
                    Analytics(
                        shoppingToolType = "Navigation",
                        shoppingToolValue = categoriesModel.title,
                    )
                )
                HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_ALGOLIA_PRODUCTS", bundle))
            }
            // web url
            "web" -> {
                bundle.putString("extra_url", categoriesModel.hyperlinkUrl)
                HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_TO_COMPOSE_WEB_VIEW", bundle))
            }
            "youtube" -> {
                // The key is treated as a video id, so key abc becomes the watch URL ending v=abc.
                bundle.putString(
                    "extra_youtube_url",
                    "https://www.youtube.com/watch?v=${categoriesModel.key}"
                )
                HomeAnalytics.getInstance()
                    .post(
                        HomeAnalytics.HomeEvent(
                            "NAVIGATE_TO_YOUTUBE_PLAYER",
                            bundle
                        )
                    )
            }
            else -> {
                bundle.putString("slug", categoriesModel.key)
                bundle.putString("EXTRA_PAGE_TYPE", "page")
                HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_TO_SOLVOVAN", bundle))
            }
        }
    }

    private fun navigateBack() {
        // Pops back to the previous destination in the nav graph.
        NavHostFragment.findNavController(this).navigateUp()
    }
    @Composable
    fun CategoryUIState(uiState: State<CategoryViewModel.CategoryUIState>){
        val scope = rememberCoroutineScope()
        val subListState = rememberLazyListState()
        val mainListState = rememberLazyListState()
        Row(modifier = Modifier.fillMaxSize()) {
            MainSubCategoryList(
                categories = uiState.value.categoryList,
                selectedIndex = uiState.value.mainCategoryClick,
                onCategorySelected = { position ->
                    scope.launch {
                        // Order matters here: syncing is switched off before the sub list scrolls.
                        // Otherwise the animated scroll would report visible items back through
                        // onMainCategorySelected and change the selection mid-scroll.
                        trackMenuEvent("L1", uiState.value.categoryList[position].title)
                        presenter.updateScrollWhenRightSideClicked(false)
                        presenter.setMainCategoryClick(position)
                        // Scrolls the sub list to the tapped index, so both lists are assumed to
                        // line up index for index.
                        subListState.animateScrollToItem(position)
                    }
                }, categoryUiState = uiState.value, subListState = mainListState
            )
            SubListCategoryList(
                listState = subListState,
                categoryList = uiState.value.categoryList,
                onMainCategorySelected = { visibleItemIndex ->
                    scope.launch {
                        // Only scrolls the main list and selects a new item while the flag is on.
                        // The flag is turned back on when the sub list invokes
                        // enableScrollWhenRightSideClicked.
                        if (uiState.value.enableScrollWhenRightSideClicked) {
                            mainListState.animateScrollToItem(visibleItemIndex)
                            presenter.setMainCategoryClick(visibleItemIndex)
                        }
                    }
                }, enableScrollWhenRightSideClicked = {

                    presenter.updateScrollWhenRightSideClicked(true)
                }, onGridClickValue = { category ->
                    trackMenuEvent("L2", category.title)
                    navigateToCategory(category)
                })
        }
    }
    @Composable
    fun UiState(){
        // Each emission from getState triggers recomposition of everything that reads
        // uiState.value.
        val uiState = presenter.getState.collectAsState()

        // Keyed on Unit, this runs once when the composition starts rather than on every
        // recomposition. It runs again when onCreateView builds a new ComposeView. If the argument
        // is absent, the state is left as it is.
        LaunchedEffect(key1 = Unit, block = {
            arguments?.getParcelable<CategoriesModel>("EXTRA_CATEGORIES_VALUE")?.let {
                presenter.filterOutBanners(it)
            }
        })
        Box(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier) {
                // A missing title argument shows as an empty string.
                val title = arguments?.getString("title").orEmpty()
                BackButtonWithTitle(
                    title,
                    onBackButtonClicked = {
                        navigateBack()
                    }
                )
                CategoryUIState(uiState)

            }
        }
    }
    companion object {}
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Hosts the Compose UI directly, so the fragment has no XML layout.
        val view = ComposeView(requireContext())
        view.setContent {
            UiState()
        }
        return view
    }

}
