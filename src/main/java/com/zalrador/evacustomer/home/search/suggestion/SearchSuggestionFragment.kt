/*
 * Drives the search screen's two lists by swapping the adapter of one RecyclerView: the pre-typing
 * adapter while the field is empty, and the suggestion adapter once a lookup returns a list. Every
 * text change starts a lookup, and the presenter calls the PresenterView members, which fill the
 * matching adapter. Navigation never happens here directly: every product tap ends in openProduct
 * and every typed, suggested or trending query ends in onSuggestionClicked, and both post a
 * HomeAnalytics event for the host. View changes go through the nullable binding, so those made
 * after onDestroyView are skipped.
 */
package com.zalrador.evacustomer.home.search.suggestion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics2.SearchManager
import app.cart.state.AddToCartBottomSheet
import app.imaging.ImageLoader
import app.res.R
import app.search2.PresenterView
import app.search2.SearchPresenter
import app.selrevio.SelreVioFragment
import app.ui.binding.SearchSuggestionBinding
import com.google.gson.Gson
import com.zalrador.evacustomer.BaseFragment
import com.zalrador.evacustomer.common.data.dto.AlgoliaModel
import com.zalrador.evacustomer.common.data.dto.AlgoliaSearchResponse
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.product.PdReco
import com.zalrador.evacustomer.common.data.dto.search.SearchSuggestionModel
import com.zalrador.evacustomer.common.data.dto.searchAnimation.SearchBarAnimation
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import com.zalrador.evacustomer.common.data.entity.RecentSearch
import com.zalrador.evacustomer.common.data.entity.RecentView
import com.zalrador.evacustomer.common.data.entity.RecommendedProduct
import com.zalrador.evacustomer.common.data.entity.TrendingSearch
import com.zalrador.evacustomer.home.HomeAnalytics
import com.zalrador.evacustomer.home.search.recent.RecentSearchAdapter2
import listeners.HomePageListener
import listeners.RecentSearchListener
import scrollstate.ScrollStateHolder
import app.analytics.util.MediaComponent as ImpressionTracker

/**
 * Search suggestions: before typing, the trending searches, recently viewed products and the two
 * recommendation floors are listed through SearchSuggestionAdapter; as the user types, the text is
 * looked up on Algolia (SearchPresenter.searchSuggestions) and the suggestion texts and products
 * are listed through SuggestionAdapter. A suggestion or trending search opens the search results
 * for its text (as does a query handed to this screen), a product its page.
 */
class SearchSuggestionFragment : BaseFragment<SearchPresenter>(), PresenterView,
    SuggestionAdapter.OnSuggestionItemClickListener, HomePageListener,
    RecommendedAdapter.SuggestionRecoAdapterClickListener, RecentSearchListener,
    RecentViewedAdapter.RecentViewClickListener {

    /**
     * A public Java field with no getter, and it may stay null, in which case getGson builds a
     * fresh Gson.
     */
    @JvmField
    var gson: Gson? = null

    /**
     * Must be set before onViewCreated, because the !! there throws on null.
     */
    @JvmField
    var impressionTracker: ImpressionTracker? = null

    /**
     * When null, typing never triggers a lookup (see the text listener).
     */
    @JvmField
    var searchManager: SearchManager? = null

    /**
     * Set in onCreateView and cleared in onDestroyView, so each view access goes through ?. and is
     * skipped while no view exists.
     */
    private var binding: SearchSuggestionBinding? = null

    /**
     * Holds the typed-text results, and is shown only after showSuggestions receives a non-null
     * list.
     */
    private var suggestionAdapter: SuggestionAdapter? = null

    /**
     * Holds the rows shown while the field is empty; it is the list's first adapter and comes back
     * whenever the text is cleared.
     */
    private var searchSuggestionAdapter: SearchSuggestionAdapter? = null

    /**
     * Feeds the horizontal recentList, and its item count decides that list's visibility on each
     * text change.
     */
    private var recentSearchAdapter: RecentSearchAdapter2? = null

    /**
     * Opens the add-to-cart sheet for a single model code; when offline, only a snackbar is shown.
     */
    private val addToCartAction: (String) -> Unit = { modelCode: String ->
        if (isNetworkAvailable()) {
            AddToCartBottomSheet.newInstance(arrayListOf(modelCode))
                .show(childFragmentManager, "AddToCartBottomSheet")
        } else {
            showSnackbarRes(R.string.no_internet)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SearchSuggestionBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both adapters share addToCartAction, so a cart tap from either list goes through the
        // same offline check.
        suggestionAdapter = SuggestionAdapter(
            requireContext(), this, ImageLoader.with(this), null, this, this, addToCartAction
        )
        searchSuggestionAdapter = SearchSuggestionAdapter(
            requireContext(), arrayListOf(132, 133, 87, 88), this, this, this, ImageLoader.with(this),
            impressionTracker!!, { modelCode -> addToCartAction(modelCode.toString()) }
        ).apply { setScrollStateHolder(ScrollStateHolder(savedInstanceState)) }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerView?.adapter = searchSuggestionAdapter
        // The recent searches (products opened from results) above the rows, a card opening its
        // product, while nothing is typed.
        recentSearchAdapter = RecentSearchAdapter2(requireContext(), object : RecentSearchAdapter2.RecentSearchListener {
            override fun onItemSelected(search: RecentSearch, position: Int) = openProduct(search.modelID)
            override fun onItemRemoved(search: RecentSearch, position: Int) = presenter.saveRecentSearch(search)
        })
        binding?.recentList?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding?.recentList?.adapter = recentSearchAdapter
        binding?.inputField?.doAfterTextChanged { text ->
            if (text.isNullOrEmpty()) binding?.recyclerView?.adapter = searchSuggestionAdapter
            // Example: typing "a" hides the recent list, and clearing the field shows it again
            // only if recentSearchAdapter holds at least one item.
            binding?.recentList?.isVisible = text.isNullOrEmpty() && (recentSearchAdapter?.itemCount ?: 0) > 0
            // Runs on every change, the empty text included, so clearing the field also sends a
            // lookup.
            searchManager?.let { presenter.searchSuggestions(it, text?.toString().orEmpty(), false) }
        }
        // The keyboard's search key (the field's actionSearch) searches the typed text.
        binding?.inputField?.setOnEditorActionListener { field, actionId, _ ->
            val typed = field.text?.toString().orEmpty()
            // A blank query or any other action returns false and leaves the key to default
            // handling; a search consumes it.
            if (actionId == EditorInfo.IME_ACTION_SEARCH && typed.isNotBlank()) {
                // Takes the same path as a tapped suggestion, with -1 as the position because the
                // text came from no row.
                onSuggestionClicked(SearchSuggestionModel(suggestion = typed), -1)
                true
            } else false
        }
        // These four loads start again each time the view is created.
        presenter.loadRecentSearches()
        presenter.checkTrendingEndDate()
        presenter.loadSearchHistory()
        presenter.checkTrendingDate()
        // A query handed to this screen (HomeActivity.showDialog) goes on to its results, once: back
        // from the results shows this screen.
        if (!arguments?.getString("extra_search_query").isNullOrBlank()) {
            // Bundle(arguments) posts a copy, so removing the key next leaves the posted bundle
            // intact.
            HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent(action = "NAVIGATE_RECENT_SEARCH", data = Bundle(arguments)))
            arguments?.remove("extra_search_query")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so it is not held past the view; the adapters stay until the
        // fragment goes.
        binding = null
    }

    fun getBinding(): SearchSuggestionBinding? = binding

    /**
     * Without an injected Gson, each call builds a new instance.
     */
    override fun getGson(): Gson = gson ?: Gson()

    override fun getSuggestionHeader(): String = getString(R.string.search_suggestions)

    override fun getProductHeader(): String = getString(R.string.search_products)

    override fun showSuggestions(suggestions: ArrayList<SearchSuggestionModel>?) {
        // null means the lookup failed: the rows shown stay as they were.
        suggestions?.let { suggestionAdapter?.replaceItems(it) }
        // An empty but non-null list still swaps the adapter in, so the screen shows no rows
        // rather than the pre-typing ones.
        if (suggestions != null) binding?.recyclerView?.adapter = suggestionAdapter
    }

    override fun showPersoReco(floors: ArrayList<PdReco>?) {
        suggestionAdapter?.setRecommendations(floors)
    }

    override fun showMessage(resId: Int) {
        showToastRes(resId)
    }

    override fun showToast(resId: Int) {
        showToastRes(resId)
    }

    // The rows shown before typing: trending (132), recently viewed (133) and the recommendation
    // floors by floorType (87 sui_one, 88 sui_two). SearchSuggestionAdapter has no recent-search
    // row: the recent searches have their own list above.
    override fun showSearchBarAnimation(animation: SearchBarAnimation?) {}

    override fun showRecommendedProducts(products: List<*>?, isPersonalized: Boolean) {
        // Splits one list by floorType. For example, three sui_one and two sui_two products give
        // three to row 87 and two to row 88. Other floor types go to neither row, and a null list
        // sets both floors to null.
        searchSuggestionAdapter?.setFloorItems(products?.filter { (it as RecommendedProduct).floorType == "sui_one" }?.filterNotNull(), isPersonalized, 87)
        searchSuggestionAdapter?.setFloorItems(products?.filter { (it as RecommendedProduct).floorType == "sui_two" }?.filterNotNull(), isPersonalized, 88)
    }

    override fun showTrendingSearches(trendingSearches: List<*>?) {
        searchSuggestionAdapter?.setTrendingItems(trendingSearches?.filterNotNull())
    }

    override fun showRecentSearches(recentSearches: List<*>?) {
        // Keeps only RecentSearch entries, and null becomes an empty list, which clears the row.
        recentSearchAdapter?.replaceItems(recentSearches?.filterIsInstance<RecentSearch>().orEmpty())
        // Same rule as the text listener, but judged on the list just received rather than on the
        // adapter's count.
        binding?.recentList?.isVisible = binding?.inputField?.text.isNullOrEmpty() && !recentSearches.isNullOrEmpty()
    }

    override fun showRecentlyViewed(recentlyViewed: List<*>?) {
        searchSuggestionAdapter?.setRecentlyViewed(recentlyViewed?.let { ArrayList(it) })
    }

    override fun onRecentSearchDeleted() {}

    override fun updateWishlist(modelCodes: ArrayList<String>?) {
        // Redraws every suggestion row; the pre-typing adapter is not notified.
        suggestionAdapter?.notifyDataSetChanged()
    }

    override fun onAddedToWishlist(section: String?) {
        showSnackbarRes(R.string.add_to_wishlist_success)
    }

    /**
     * Every query that reaches this method is tagged Search_Suggestion as its source, and the host
     * acts on the posted NAVIGATE_RECENT_SEARCH event.
     */
    override fun onSuggestionClicked(suggestion: SearchSuggestionModel, position: Int) {
        val bundle = Bundle().apply {
            putString("extra_search_query", suggestion.suggestion)
            putString("source", "Search_Suggestion")
        }
        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent(action = "NAVIGATE_RECENT_SEARCH", data = bundle))
    }

    override fun onProductClicked(product: AlgoliaSearchResponse?, position: Int) {
        // A null product still posts the event, with a null model code.
        openProduct(product?.modelId)
    }

    override fun onVariationsRequested(variations: ArrayList<AlgoliaModel>?) {
        // A null or empty list opens nothing.
        if (!variations.isNullOrEmpty()) {
            SelreVioFragment.newInstanceWithProductColors(variations, null).show(
                childFragmentManager,
                SelreVioFragment.getTag()
            )
        }
    }

    override fun onClickHomePageModelCardWishlistIcon(
        modelCard: HomePageResponse.ModelCard,
        position: Int,
        screenName: String,
        content: Analytics?
    ) {
        // A card with no model code is still reported, with an empty code.
        presenter.addToWishlistAndReport(arrayListOf(modelCard.modelcode.orEmpty()), screenName, content)
    }

    override fun onRecommendedProductClicked(wishlistModelCard: RecommendedProduct, type: String, analytics: Analytics?) {
        openProduct(wishlistModelCard.modelId)
    }

    override fun onItemClick(
        pageToLandOn: String?, data: String?, bannerType: String?, bannerName: String?, creativeSlot: Int,
        price: String?, oldPrice: String?, stickerType: String?, rating: String?, promotionId: String?,
        floorHeading: String?, parentPosition: Int, discountPercent: String?, parentCategoryName: String?,
        analytics: Analytics?, brand: String?, page: String?, sportName: String?, sportCategory: String?,
        sportSubCategory: String?, isZalteRix: Boolean?, floorName: String?
    ) {
        // A recommendation floor's product ("p", its model code in data), as the search page opens it.
        if (pageToLandOn == "p") openProduct(data)
    }

    override fun onItemsLoaded(imageList: ArrayList<Any>?) {}

    override fun onRecentViewClick(recentView: RecentView, position: Int) {
        openProduct(recentView.modelId)
    }

    override fun onTrendingSearchClick(trendingSearch: TrendingSearch, position: Int) {
        // The trending label becomes the query text, so its results open as they do for a
        // suggestion.
        onSuggestionClicked(SearchSuggestionModel(suggestion = trendingSearch.eventLabel), position)
    }

    override fun onRecentViewWishlistClick(recentView: RecentView, source: String) {
        presenter.addToWishlistAndReport(arrayListOf(recentView.modelId), source, null)
    }

    /**
     * Every product tap on this screen ends here, and the screen name is always Home_Search_Page.
     */
    private fun openProduct(modelCode: String?) {
        val bundle = Bundle().apply {
            putString("extra_model_code", modelCode)
            putString("EXTRA_SCREEN_NAME", "Home_Search_Page")
        }
        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_PRODUCT_DETAIL", bundle))
    }
}
