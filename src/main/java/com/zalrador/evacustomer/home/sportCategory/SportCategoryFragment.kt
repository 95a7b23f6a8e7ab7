/*
 * Shows one sport category screen: a collapsible header card with image, name and favorite
 * checkbox above a list of subcategories that the user drills into level by level. The arguments
 * supply the category, the presenter loads subcategories, and showSportCategories pushes or pops
 * navigationStack and refreshes the adapter. A tapped row goes to presenter.loadCategoryMapping,
 * and showSportCategory then loads a deeper level or posts a navigation event through
 * HomeAnalytics. presenter.categories holds the breadcrumb labels that navigateToAlgoliaProduct
 * joins into a navigation tree, and app-bar scroll offsets drive fades of the title and header.
 */
package com.zalrador.evacustomer.home.sportCategory

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.GenericTransitionOptions
import com.zalrador.evacustomer.BaseFragment
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.entity.SportCategory
import com.zalrador.evacustomer.home.HomeAnalytics
import app.analytics.util.AppUtils
import app.imaging.ImageLoader
import app.res.DrawableIds
import app.res.ResourceIds2
import databinding.FragmentSportCategoryBinding
import analytics2.AnalyticsEvent2
import analytics2.TrackingEvent
import animation.AnimationHelper
import animation.AnimationType
import sportcategory.presenter.SportCategoryPresenter

class SportCategoryFragment : BaseFragment<SportCategoryPresenter>(), SportCategoryView, SportCategoryAdapter.SportCategoryClickListener {
    private lateinit var adapter: SportCategoryAdapter
    private  var binding: FragmentSportCategoryBinding? = null
    /**
     * Index into navigationStack of the level on screen; -1 before any list arrives, so the first
     * pushed list lands at index 0.
     */
    private var currentLevel: Int=-1
    /**
     * One subcategory list per drill-down level, indexed by currentLevel; showLoading reads level
     * - 1 to go back.
     */
    private var navigationStack = mutableListOf<List<SportCategory>>()
    /**
     * Lets updateTitleVisibility fade the header name only when the 0.3 threshold is crossed, not
     * on every offset callback.
     */
    private var isAppBarExpanded = true
    /**
     * Same edge trigger for the 0.6 threshold in updateHeaderState, so each UPDATE_TOOLBAR event
     * is posted once per crossing.
     */
    private var isToolbarCollapsed = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate rather than with the view, so its items outlive view recreation;
        // onViewCreated reattaches it and checks itemCount to reuse them.
        adapter = SportCategoryAdapter(context, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        presenter.start()
        presenter.subscribeNavEvents()
        val newBinding = FragmentSportCategoryBinding.inflate(inflater, container, false)
        this.binding = newBinding
        return newBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Views are gone after this point, which is why every later access goes through binding?.
        this.binding = null
    }

    override fun onPause() {
        super.onPause()
        // The header image animation is paused and resumed with the fragment's visibility.
        this.binding?.slantCard?.kenBurnsView?.pause()
    }

    override fun onResume() {
        super.onResume()
        this.binding?.slantCard?.kenBurnsView?.resume()
    }

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(binding?.recyclerView?.context)
        // Attaches the adapter built in onCreate to each new RecyclerView.
        if (this::adapter.isInitialized)    binding?.recyclerView?.adapter = adapter
        // The toolbar title starts invisible (4 is View.INVISIBLE) and appears only once
        // updateHeaderState sees the header collapse.
        AppUtils.fadeView(binding?.titleText, 0, 4)
        binding?.appBar?.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val totalScrollRange = appBarLayout.totalScrollRange
            // Fraction of the header scrolled away, from 0 to 1; for example, offset -150 with a
            // range of 400 gives 0.375, which hides the name (at least 0.3) but keeps the toolbar
            // expanded (below 0.6).
            val percentage = Math.abs(verticalOffset).toFloat() / totalScrollRange
            updateTitleVisibility(percentage)
            updateHeaderState(percentage)
        }

        this.arguments?.let {
            val b = binding ?: return@let
            // When opened from a deep link, the favorite checkbox is shown but cannot be changed.
            val isFromDeepLink = it.containsKey("extra_is_from_deep_link") && it.getBoolean("extra_is_from_deep_link")
            b.slantCard.checkBox.isEnabled = !isFromDeepLink

            // Get category info
            val categoryName = it.getString("extra_cat_name", "")
            val isFav = it.getBoolean("extra_cat_is_fav")
            val catId = it.getString("extra_cat_id")
            val imageUrl = it.getString("extra_cat_img")

            // Setup header content
            b.slantCard.priceText.text = categoryName
            b.slantCard.checkBox.isChecked = isFav
            b.slantCard.subtitleText.text = getString(if (isFav) ResourceIds2.favoriteCheckedText else ResourceIds2.favoriteUncheckedText)

            // Setup toolbar title
            b.titleText.text = categoryName

            // Initialize category stack
            if (presenter.categories.isEmpty()) {
                // Seeds the breadcrumb with the root name only when it is empty; on view
                // recreation the presenter already holds the root and any deeper labels, so no
                // duplicate is added.
                presenter.categories.add(categoryName)
            }

            // Load background image
            ImageLoader.with(this)
                .load(imageUrl)
                .placeholder(DrawableIds.categoryPlaceholder)
                .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                .fitCenter()
                .into(b.slantCard.kenBurnsView)

            // Hide card bottom for certain categories
            if (catId == "14063" || catId == "10397" || catId == "13712" || catId == "10001") {
                // For these four ids the favorite row stays hidden; updateHeaderState checks the
                // same ids so scrolling never shows it again.
                b.slantCard.cardBottom.visibility = View.INVISIBLE
                b.slantCard.subtitleText.visibility = View.INVISIBLE
            }

            // Load subcategories
            if (adapter.itemCount > 0) {
                // The adapter kept its rows from an earlier view, so they are redisplayed instead
                // of requesting the root's subcategories again.
                adapter.notifyDataSetChanged()
            } else {
                presenter.loadSubcategories(catId)
            }

            // Set click listeners
            b.slantCard.checkBox.setOnCheckedChangeListener { button, isChecked ->
                onFavoriteToggled(b, this, catId, button, isChecked)
            }
            // Opens the product list for the root category; categoryName is passed as the
            // navigation tree, so the breadcrumb join is used only when that name is blank.
            b.slantCard.cardTop.setOnClickListener { v ->
                onCategoryClicked(this, catId, categoryName, v)
            }
        }

        // Makes the header container square by setting its height to the screen width.
        adjustHeaderHeight()

        // Animations
        val animationLeftFragment = AnimationHelper(
            AnimationType.TRANSLATEX,
            15.0,
            5.0,
            (resources.displayMetrics.heightPixels / 8).toFloat(),
            0f,
        )
        val animation = AnimationHelper(
            AnimationType.ALPHA,
            10.0,
            5.0,
            0f,
            1f
        )
        animation.setDelay(0)
        animationLeftFragment.setDelay(0)
        animation.start(root)
        animationLeftFragment.start(root)
        // Sent on every view creation, including returns from the back stack.
        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("REMOVE_TUTORIALS", null))

        // Remove last category if we went back
        if (navigationStack.isNotEmpty() && presenter.categories.size > navigationStack.size) {
            // Drops the label of a level the user left while the view was gone; for example, a
            // stack of 2 lists with 3 labels trims the labels back to 2.
            presenter.categories.removeAt(presenter.categories.size - 1)
        }
    }

    private fun updateTitleVisibility(percentage: Float) {
        // Below 0.3 the header name is shown (visibility 0) and from 0.3 it is hidden (4); the
        // flag keeps repeated offsets from restarting the fade.
        if (percentage >= 0.3f) {
            if (isAppBarExpanded) {
                AppUtils.fadeView(binding?.slantCard?.priceText, 200, 4)
                isAppBarExpanded = false
            }
        } else {
            if (!isAppBarExpanded) {
                AppUtils.fadeView(binding?.slantCard?.priceText, 200, 0)
                isAppBarExpanded = true
            }

        }
    }

    private fun updateHeaderState(percentage: Float) {
        // We use 0.6f as the threshold for the transition
        val isCollapsed = percentage >= 0.6f

        // Read from the arguments on each offset callback, since the listener does not capture the
        // id.
        val catId = arguments?.getString("extra_cat_id")

        if (isCollapsed) {
            // Current Scroll is beyond 60%
            if (!isToolbarCollapsed) {
                AppUtils.fadeView(binding?.titleText, 200, 0)

                // Skipped for certain categories
                if (catId != "14063" && catId != "10397" && catId != "13712" && catId != "10001") {
                    AppUtils.fadeView(binding?.slantCard?.subtitleText, 200, View.GONE)
                    AppUtils.fadeView(binding?.slantCard?.cardBottom, 200, View.GONE)
                }

                isToolbarCollapsed = true

                // Logic for Cart Icon
                val bundle = Bundle()
                // Posted as an event so another component can switch the cart icon; true while
                // collapsed, false once expanded again.
                bundle.putBoolean("extra_white_cart_icon", true)
                HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("UPDATE_TOOLBAR", bundle))
            }
        } else {
            // Current Scroll is below 60% (expanded)
            if (isToolbarCollapsed) {
                AppUtils.fadeView(binding?.titleText, 200, View.INVISIBLE)

                if (catId != "14063" && catId != "10397" && catId != "13712" && catId != "10001") {
                    AppUtils.fadeView(binding?.slantCard?.subtitleText, 200, View.VISIBLE)
                    AppUtils.fadeView(binding?.slantCard?.cardBottom, 200, View.VISIBLE)
                }

                isToolbarCollapsed = false

                // Logic for Cart Icon
                val bundle = Bundle()
                bundle.putBoolean("extra_white_cart_icon", false)
                HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("UPDATE_TOOLBAR", bundle))
            }
        }
    }

    private fun onCategoryClicked(fragment: SportCategoryFragment, catId: String?, catName: String?, v: View?) {
        this.onSeeAllClicked(fragment, catId, catName, v)
    }

    private fun onFavoriteToggled(binding: FragmentSportCategoryBinding, fragment: SportCategoryFragment, catId: String?, v: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            binding.slantCard.subtitleText.setText(ResourceIds2.favoriteCheckedText)
        } else {
            binding.slantCard.subtitleText.setText(ResourceIds2.favoriteUncheckedText)
        }
        fragment.presenter.toggleHeartIcon(isChecked, catId)
    }

    private fun onSeeAllClicked(fragment: SportCategoryFragment, catId: String?, catName: String?, v: View?) {
        fragment.navigateToAlgoliaProduct(catId, catName, false)
    }

    private fun adjustHeaderHeight() {
        context?.let { ctx ->
            binding?.slantCard?.container?.layoutParams?.let {
                it.height = AppUtils.getScreenWidth(ctx)
            }
        }
    }

    override fun navigateToAlgoliaProduct(catId: String?, navHeritage: String?, isPopUpToSportsFragment: Boolean) {
        if (this.isNetworkAvailable()) {
            val bundle = Bundle()
            bundle.putString("extra_cat_id", catId)
            // With no heritage given, the breadcrumb is joined; for example, ["Running", "Shoes"]
            // gives "Running > Shoes".
            val navTree = if (navHeritage.isNullOrBlank()) TextUtils.join(" > ",this.presenter.categories) else navHeritage
            bundle.putString("EXTRA_NAVIGATION_TREE", navTree)
            bundle.putBoolean("sports_category_popup_sports_fragment", isPopUpToSportsFragment)

            val stAnalytics = Analytics(
                shoppingToolType = "Navigation",
                shoppingToolValue = navTree
            )
            bundle.putParcelable("EXTRA_ST_ANALYTICS", stAnalytics)

            // Tracking and navigation happen only when online; otherwise only the snackbar below
            // is shown.
            this.sendTrackedEvent(TrackingEvent.factory.breadcrumbs(navTree))
            HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_ALGOLIA_PRODUCTS", bundle))
            return
        }

        showSnackbarRes(ResourceIds2.noConnectionText)
    }

    override fun showSportCategory(category: SportCategory) {
        val pageType = category.pageTypeApp
        // A blank page type means the category is drilled into on this screen: its subcategories
        // are requested and its label is appended to the breadcrumb.
        if (pageType.isNullOrBlank()) {
            this.sendEvent(AnalyticsEvent2.factory.subCategorySelected(category.id, category.label.orEmpty()))
            presenter.loadSubcategories(category.id)
            presenter.categories.add(category.label)
        } else if (this.isNetworkAvailable()) {
            val bundle = Bundle()
            // Page types other than "c", "page" and "web" post nothing.
            when (category.pageTypeApp) {
                "c" -> {
                    bundle.putString("extra_cat_id", category.id)
                    // Unlike navigateToAlgoliaProduct, the tree here is only this category's
                    // label, not the joined breadcrumb, and no breadcrumb tracking event is sent.
                    bundle.putString("EXTRA_NAVIGATION_TREE", category.label)
                    val stAnalytics = Analytics(shoppingToolType = "Navigation", shoppingToolValue = category.label)
                    bundle.putParcelable("EXTRA_ST_ANALYTICS", stAnalytics)
                    HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_ALGOLIA_PRODUCTS", bundle))
                }
                "page", "web" -> {
                    bundle.putString("EXTRA_PAGE_TYPE", category.pageTypeApp)
                    bundle.putString("slug", category.id)
                    HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_TO_SOLVOVAN", bundle))
                }
            }
        } else {
            this.showSnackbarRes(ResourceIds2.noConnectionText)
        }
    }

    override fun onCategorySelected(category: SportCategory) {
        // The presenter decides the next step; no view state changes here.
        presenter.loadCategoryMapping(category)

    }

    override fun showSportCategories(rootCategory: List<SportCategory>?, isBoom: Boolean, origCatId: String?) {
        // updated is true only when a list arrived and the RecyclerView exists, because
        // scheduleLayoutAnimation returns Unit and the safe call yields null without a view.
        val updated = if (rootCategory != null) {
            if (isBoom) {
                // Push: from level 0 the new list is stored at index 1 and becomes current.
                currentLevel++
                navigationStack.add(currentLevel, rootCategory)
                sendEvent(AnalyticsEvent2.factory.sportsSubCategory("Sports_Sub_Category"))
            }else{
                // Pop, used by showLoading: removes the current level's list before the previous
                // level's list is shown.
                navigationStack.removeAt(currentLevel)
                currentLevel--
            }
            adapter.updateItems(rootCategory)
            binding?.recyclerView?.scheduleLayoutAnimation() != null
        } else {
            false
        }
        // With no list to show, or no view, the screen falls back to the product list for
        // origCatId, passing true so the sports fragment is popped; offline, it shows an error
        // instead.
        if (!updated) {
            if (this.isNetworkAvailable()) {
                if (origCatId.isNullOrBlank().not()) {
                    this.navigateToAlgoliaProduct(origCatId, null, true)
                }
            } else {
                showErrorRes(ResourceIds2.noConnectionText)
                // The no-internet event is sent only for logged-in members, because it carries the
                // member name.
                if (presenter.isLoggedIn) {
                    this.sendEvent(AnalyticsEvent2.factory.noInternetStore(presenter.memberName, null))
                }
            }
        }
    }

    // Goes back one category level, or leaves the screen at the top level
    override fun showLoading() {
        val level = currentLevel
        // -1 means no level was ever loaded, so there is nothing to go back to.
        if (level < 0) {
            findNavController().navigateUp()
            return
        }
        if (level == 0) {
            findNavController().navigateUp()
            return
        }
        // For example, with stack [root, sub] at level 1 this shows root, pops sub, sets level 0,
        // and then drops the last breadcrumb label to match.
        showSportCategories(navigationStack[level - 1], false, null)
        if (presenter.categories.isNotEmpty()) {
            presenter.categories.removeAt(presenter.categories.size - 1)
        }
    }

    companion object
}
