/*
 * Runs the home search screen, which shows either the user's recent searches or live search
 * results in a single RecyclerView by switching between RecentSearchAdapter2 and
 * RecentSearchAdapter. Text, filter, sort and item events go to the presenter, and the presenter
 * calls back into the view methods here (onSearchResults, showRecentSearches, updateGenderFilter,
 * showRibbon and others) to refresh the list, the filter labels and the ribbon. Most navigation is
 * done by posting HomeAnalytics.HomeEvent objects with a Bundle, while clicks and visible items
 * are reported through trackEvent, logFirebaseEvent, sendTrackedEvent and impressionTracker. Both
 * adapters are built in onAttach, the binding lives from onCreateView to onDestroyView, and
 * onViewCreated chooses the first content from the fragment arguments.
 */
package com.zalrador.evacustomer.home.search.recent

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import listeners.HomePageListener
import listeners.ItemClickListener
import com.zalrador.evacustomer.BaseFragment
import com.zalrador.evacustomer.common.data.dto.AlgoliaModel
import com.zalrador.evacustomer.common.data.dto.AlgoliaSearchResponse
import com.zalrador.evacustomer.common.data.dto.CategoryBanner
import com.zalrador.evacustomer.common.data.dto.DSMColors
import com.zalrador.evacustomer.common.data.dto.FacetName
import com.zalrador.evacustomer.common.data.dto.FacetValue
import com.zalrador.evacustomer.common.data.dto.ImpressionModel
import com.zalrador.evacustomer.common.data.dto.QuickFilter
import com.zalrador.evacustomer.common.data.dto.WCMSCategoryDefaultBanner
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.product.PdReco
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import com.zalrador.evacustomer.common.data.dto.wcms.RibbonData
import com.zalrador.evacustomer.common.data.entity.RecentSearch
import com.zalrador.evacustomer.common.data.entity.RecommendedProduct
import com.zalrador.evacustomer.common.view.ribbonview.RibbonView
import com.zalrador.evacustomer.home.HomeActivity
import com.zalrador.evacustomer.home.HomeAnalytics
import com.zalrador.evacustomer.home.search.suggestion.RecommendedAdapter
import com.zalrador.evacustomer.login.LoginActivity
import com.google.gson.Gson
import app.search.FacetGroups
import app.search.RecentSearchPresenter
import app.sort.GenderFilterDialog
import app.sort.SortOptionsDialog
import app.filter.QuickFilterAdapter
import app.filter.FacetFilterHelper
import javax.inject.Inject
import kotlin.math.roundToInt
import app.res.R
import filter.FacetAdapter
import app.analytics.util.AppUtils
import app.analytics.util.MediaComponent as ImpressionTracker
import app.analytics.util.ViewUtils
import app.selrevio.SelreVioFragment
import analytics2.AnalyticsEvent
import analytics2.AnalyticsEvent2
import analytics2.TrackingEvent
import app.ui.binding.ProductCardBinding
import app.analytics2.SearchManager
import app.imaging.EndlessScrollListener
import app.imaging.ImageLoader
import app.search3.ItemClickListener as SearchItemClickListener
import app.cart.state.AddToCartBottomSheet

/**
 * Implements many adapter and presenter callback interfaces, so this one instance is passed
 * several times as a listener when the results adapter is built in onAttach.
 */
class RecentSearchFragment : BaseFragment<RecentSearchPresenter>(), FacetGroups,
    RecentSearchAdapter.OnSearchItemListener, RecentSearchAdapter2.RecentSearchListener,
    SearchItemClickListener, QuickFilterAdapter.QuickFilterListener, ItemClickListener,
    HomePageListener, RecommendedAdapter.SuggestionRecoAdapterClickListener,
    FacetAdapter.FilterValueClickListener {

    /**
     * Used from onAttach onward, where initQueries is called on it, and passed to every presenter
     * search and filter call; performSearch checks isInitialized before using it.
     */
    @Inject
    lateinit var algoliaManager: SearchManager

    /**
     * Given to the results adapter and also receives the ImpressionModel built in
     * trackImpressions.
     */
    @Inject
    lateinit var impressionTracker: ImpressionTracker
    /**
     * Results adapter, created in onAttach; lateinit, so the span lookup, scroll listener and
     * callbacks here must not run before onAttach.
     */
    private lateinit var algoliaSearchAdapter: RecentSearchAdapter
    /**
     * Recent-search adapter, also created in onAttach; it is set on the RecyclerView only by
     * showRecentSearches.
     */
    private lateinit var recentSearchAdapter: RecentSearchAdapter2
    private var queryStartIndex = 0  // start index used when truncating the search text
    /**
     * Set from the "clearAll" boolean of the "fromFilterFragment" result, reset to false by
     * onRetrySearch and read through getClearAll.
     */
    private var clearAll = false
    /**
     * Set from the "isFilterApplied" boolean of the "fromFilterFragment2" result.
     */
    private var filterApplied = false
    /**
     * List name sent as floorHeading, promoName and impression page name; it is "Recent Search"
     * while recent searches are shown and otherwise comes from the EXTRA_ITEM_LIST_NAME argument,
     * defaulting to "".
     */
    private var pageListName = ""
    /**
     * Queries longer than this are cut before being shown in the search box; see truncateQuery.
     */
    private val maxQueryLength = 19
    @Inject
    lateinit var gson: Gson
    /**
     * Null before onCreateView and after onDestroyView, which is why every view access goes
     * through ?. and silently does nothing outside that window.
     */
    private var binding: ProductCardBinding? = null
    /**
     * Kept so that RibbonScrollListener can decide whether the ribbon may reappear when the user
     * scrolls back to the top.
     */
    private var ribbonList: List<*>? = null
    /**
     * Forwards the tapped position of a frequently used filter to the presenter together with the
     * search manager.
     */
    private val itemClickListener: RecentSearchAdapter.OnDynamicFilterClickListener =
        object : RecentSearchAdapter.OnDynamicFilterClickListener {
            override fun onItemClick(position: Int) {
                presenter.applyFrequentlyUsedFilter(position, algoliaManager)
            }
        }

    /**
     * Handed to the results adapter; it opens the add-to-cart sheet for one model code when online
     * and shows a no-internet snackbar otherwise.
     */
    private val addToCartAction: (String) -> Unit = { modelCode: String ->
        if (isNetworkAvailable()) {
            val list = ArrayList<String>()
            list.add(modelCode)
            AddToCartBottomSheet.newInstance(list)
                .show(childFragmentManager, "AddToCartBottomSheet")
        } else {
            showSnackbarRes(R.string.no_internet)
        }
    }

    /**
     * Sends the screen-view event once per fragment creation and gives the presenter the localized
     * relevance label used as the default sort text.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendEvent(AnalyticsEvent2.factory.screenView("Home_Search_Page"))
        presenter.setRelevance(this.getResources().getString(R.string.relevance))
    }

    /**
     * The adapters are built here rather than in onCreateView, so they outlive view recreation and
     * exist before onViewCreated installs the span lookup that reads the results adapter.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        algoliaSearchAdapter = RecentSearchAdapter(
            requireContext(), ImageLoader.with(context), this, this,
            impressionTracker, this@RecentSearchFragment, this, this,
            this, itemClickListener, this, addToCartAction
        )
        recentSearchAdapter = RecentSearchAdapter2(requireContext(), this)
        // Starts the presenter's home event subscription and sets the BaseFragment flag
        // presenterReleasedOnDetach; the search manager's queries are initialised before any
        // search can run.
        presenter.subscribeHomeEvents()
        presenterReleasedOnDetach = true
        algoliaManager.initQueries()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Fragment result listeners are registered on every onCreateView; each callback only
        // copies one boolean from the result bundle into a field.
        setFragmentResultListener("fromFilterFragment") { _, bundle ->
            setClearAll(
                bundle.getBoolean("clearAll")
            )
        }
        setFragmentResultListener("fromFilterFragment2") { _, bundle ->
            setFilterApplied(
                bundle.getBoolean("isFilterApplied")
            )
        }
        presenter.start()
        // The binding is inflated without attaching to the container, and its root becomes the
        // fragment view.
        binding = ProductCardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so that later callbacks become no-ops instead of touching views that
        // have been destroyed.
        binding = null
    }

    /**
     * Refreshes the filter count and the selected-filter label each time the screen returns to the
     * foreground, so selections changed on another screen are shown.
     */
    override fun onResume() {
        super.onResume()
        updateFilterButton()
        setGenderText(presenter.buildSelectedFilterLabel())
    }


    /**
     * Chooses the first content: a query already held by the presenter with three or more
     * characters keeps the results adapter; otherwise the extra_search_query argument is searched,
     * or recent searches are loaded when it is blank.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.editText?.run {
            if (presenter.resetAndGetQuery().query.length > 2) {
                binding?.recyclerView?.adapter = algoliaSearchAdapter
            } else {
                val searchQuery =
                    arguments?.getString("extra_search_query", null)

                // The search-completed event is sent on this branch even when the argument is
                // missing, in which case it carries a null query.
                trackEvent(
                    AnalyticsEvent.searchCompleted(
                        searchQuery
                    )
                )
                if (!searchQuery.isNullOrBlank()) {
                    // Only the text shown in the box is truncated; performSearch below receives
                    // the full query.
                    val truncatedText = truncateQuery(searchQuery)
                    presenter.trackSearchText(truncatedText)
                    setText(truncatedText)
                    AppUtils.hideKeyboard(context, this)
                    performSearch(searchQuery)
                } else {
                    presenter.loadRecentSearches()
                }
            }

            // The product hint is used only when source is exactly "HomeScanProductV2"; any other
            // or missing source gets the store hint, parsed as HTML with flag 0 (legacy mode).
            val source = arguments?.getString("source", null)
            hint =
                if (!source.isNullOrBlank() && source == "HomeScanProductV2")
                    getString(
                        R.string.search_hint_product
                    ) else HtmlCompat.fromHtml(
                    getString(
                        R.string.search_hint_store
                    ), 0
                )

        }
        // Each click lambda passes the fragment to a private handler that takes it as a parameter;
        // the clicked view argument is unused.
        binding?.button?.setOnClickListener { view: View ->
            onClearHistoryClicked(
                this
            )
        }
        binding?.iconStart?.setOnClickListener { view: View ->
            onBackClicked(
                this
            )
        }
        binding?.iconEnd?.setOnClickListener { view: View ->
            onClearSearchClicked(
                this
            )
        }
        binding?.centerLayout?.setOnClickListener { view: View ->
            onFilterClicked(
                this
            )
        }
        binding?.footerLayout?.setOnClickListener { view: View ->
            onSortClicked(
                this
            )
        }
        binding?.leftLayout?.setOnClickListener { view: View ->
            onFilterNavigationClicked(
                this
            )
        }

        // Two-column grid; the span lookup below decides which rows take the full width.
        val layoutManager = GridLayoutManager(requireContext(), 2)

        // Returns 2 (full width) for every position while the results adapter is empty, and for
        // view types 17, 120, 257, 136 and 137; every other view type takes one column.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (algoliaSearchAdapter.getItemList().isEmpty()) return 2
                val viewType: Int = algoliaSearchAdapter.getItemViewType(position)

                return if (viewType == 17
                        || viewType == 120
                        || viewType == 257
                        || viewType == 136
                        || viewType == 137) 2 else 1
            }

        }

        // Ribbons and gender facets are requested on every view creation; their results arrive
        // through showRibbon and updateGenderFilter.
        presenter.loadRibbons()
        presenter.loadGenderFacets()
        // The layout manager has to be set before attachScrollListener, which casts it to a
        // non-null GridLayoutManager.
        binding?.recyclerView?.layoutManager = layoutManager
        attachScrollListener()
    }

    /**
     * Applies the presenter's current query with facets as the search state, then fetches filter
     * options only when online, otherwise showing a generic error.
     */
    override fun onSearchSubmitted() {
        val search = presenter.querySearchWithFacets
        presenter.applySearchState(search)
        if (isNetworkAvailable()) {
            presenter.getFilterOptions(algoliaManager)
        } else {
            showGenericError()
        }
    }

    /**
     * Installs the listener that loads more pages, hides the keyboard on drag, tracks impressions
     * when scrolling stops and fades the ribbon.
     */
    fun attachScrollListener() {
        val layoutManager = binding?.recyclerView?.layoutManager as GridLayoutManager
        val scrollListener: EndlessScrollListener = RibbonScrollListener(layoutManager)
        binding?.recyclerView?.addOnScrollListener(scrollListener)
    }

    /**
     * Lets the presenter read the quick-filter items currently held by the results adapter.
     */
    override fun getFilterItems(): List<Any?> {
        return algoliaSearchAdapter.getQuickFilterItems()
    }


    /**
     * Replaces whatever the list showed with a new result set: it dismisses the HomeActivity
     * dialog, clears both adapters and the impression cache, then fills the list or falls back to
     * recommendations.
     */
    override fun onSearchResults(list: List<*>?) {
        if (activity is HomeActivity) (activity as HomeActivity).alertDialog?.dismiss()
        clearResults()
        algoliaSearchAdapter.clearItems()
        // Clearing viewCache here means the items of the new result set are treated as not yet
        // tracked when trackImpressions passes the cache on.
        presenter.viewCache.clear()

        binding?.run {
            recyclerView.adapter = algoliaSearchAdapter
            arguments?.let {
                pageListName = it.getString("EXTRA_ITEM_LIST_NAME", "")
            }
            if (!list.isNullOrEmpty()) {
                algoliaSearchAdapter.setChildren(list.filterIsInstance<AlgoliaSearchResponse>())
                bottomLayout.visibility = View.VISIBLE
                rightLayout.visibility = View.GONE
                // Scrolling to the top is posted so it runs after the new children have been laid
                // out.
                recyclerView.post {
                    recyclerView.scrollToPosition(0)
                }
                (list[0] as AlgoliaSearchResponse).suggestion =
                    binding?.editText?.text.toString()

                presenter.addToWishlist(
                    list[0] as AlgoliaSearchResponse, arguments?.getString("EXTRA_PAGE_TYPE")
                        ?: "", arguments?.getString("extra_cat_id") ?: "", null, null
                )

                updateFilterButton()
                presenter.loadFacetNames()
            } else {
                presenter.loadPersoRecoHome()
                presenter.loadPersoReco()
                bottomLayout.visibility = View.GONE
                algoliaSearchAdapter.setChildren(emptyList())
            }
            // Impressions are tracked after layout so that the visible positions reflect the new
            // content.
            recyclerView.post { trackImpressions(recyclerView) }
        }
    }

    /**
     * Both facet arguments must be non-null; the !! operators throw otherwise.
     */
    override fun onFacetValueChanged(
        facetName: FacetName?, facetValue: FacetValue?,
        filterIndex: Int
    ) {
        presenter.toggleFacet(facetName!!, facetValue!!, filterIndex)
    }

    /**
     * Appends a further page of results; the list is cast to a mutable list of
     * AlgoliaSearchResponse without checking its elements.
     */
    override fun updateAlgoliaItems(list: List<*>) {
        algoliaSearchAdapter.appendItems(list as MutableList<AlgoliaSearchResponse>)
    }

    /**
     * The list is stored before the dismissed check, so the scroll listener still sees it even
     * when the ribbon stays hidden.
     */
    override fun showRibbon(ribbonList: List<*>) {
        this.ribbonList = ribbonList
        if (AppUtils.isRibbonDismissed()) {
            binding?.ribbonView?.visibility = View.GONE
            return
        }
        binding?.run {
            ribbonView.visibility = View.VISIBLE
            // Only RibbonData elements are shown; any other element type in the list is dropped by
            // filterIsInstance.
            ribbonView.showRibbons(context, ribbonList.filterIsInstance<RibbonData>(),
                object : RibbonView.RibbonClickListener {
                    override fun onRibbonClicked(pageType: String?, id: String?) {
                        val bundle = Bundle()

                        // Category ribbons open a product listing with the id as extra_cat_id,
                        // page ribbons open a page by slug and web ribbons open the id in a custom
                        // tab; any other page type does nothing.
                        when (pageType) {
                            "c" -> {
                                bundle.putString("extra_cat_id", id)
                                HomeAnalytics.getInstance()
                                    .post(HomeAnalytics.HomeEvent("NAVIGATE_ALGOLIA_PRODUCTS", bundle))
                            }

                            "page" -> {
                                bundle.putString("slug", id)
                                HomeAnalytics.getInstance()
                                    .post(HomeAnalytics.HomeEvent("NAVIGATE_TO_SOLVOVAN", bundle))
                            }

                            "web" -> AppUtils.openInCustomTab(context, id)
                        }
                    }

                    // Closing the ribbon asks the presenter to refresh its section cache and hides
                    // the view.
                    override fun onCloseClicked() {
                        presenter.refreshSectionCache()
                        binding?.ribbonView?.visibility = View.GONE
                    }
                })
        }
    }

    /**
     * Gives the presenter the result responses held by the results adapter.
     */
    override fun getSearchItems(): ArrayList<AlgoliaSearchResponse> {
        return algoliaSearchAdapter.getResponses()
    }

    /**
     * Splits recommended products by floor type into "sui_one" and "sui_two" lists and hands them
     * to the adapter with the codes 87 and 88; a null list changes nothing, and a
     * non-RecommendedProduct element makes the cast throw.
     */
    override fun onRecommendedProductsLoaded(
        list: MutableList<*>?,
        isLogInUser: Boolean
    ) {
        if (list != null) {
            algoliaSearchAdapter.updateSuiData(list.filter {
                (it as RecommendedProduct).floorType == "sui_one"
            }.filterNotNull().toMutableList(), 87)
            algoliaSearchAdapter.updateSuiData(list.filter {
                (it as RecommendedProduct).floorType == "sui_two"
            }.filterNotNull().toMutableList(), 88)
        }
    }

    /**
     * Forwards a quick-filter choice to the presenter with the search manager.
     */
    override fun onFavouriteToggled(quickFilter: QuickFilter) {
        presenter.applyQuickFilterChoice(quickFilter, algoliaManager)
    }

    /**
     * Maps each HomePageResponse.ModelCard to a DSMColors entry (model code, colour options, image
     * URL) and opens the colour sheet; a null or empty list shows an error message instead.
     */
    override fun onItemsLoaded(colorProducts: ArrayList<Any>?) {
        if (colorProducts != null && colorProducts.isNotEmpty()) {
            val dsmColors = ArrayList<DSMColors>()
            colorProducts.forEachIndexed { _, o ->
                val productColor = DSMColors()
                productColor.modelId = (o as HomePageResponse.ModelCard).modelcode
                productColor.colorCode = o.colourOptions
                productColor.image = o.imageMediaUrl
                dsmColors.add(productColor)
            }
            SelreVioFragment.newInstanceWithDsmColors(dsmColors).show(
                childFragmentManager,
                SelreVioFragment.getTag()
            )

        } else {
            val message = getString(R.string.no_dsmcolor_products)
            showErrorMessage(message)
        }
    }


    /**
     * Handles taps on home-page style cards; offline it only shows a snackbar, and only the "p"
     * landing type is acted on, every other value being ignored.
     */
    override fun onItemClick(
        pageToLandOn: String?,
        data: String?,
        bannerType: String,
        bannerName: String?,
        creativeSlot: Int,
        price: String?,
        oldPrice: String?,
        stickerType: String?,
        rating: String?,
        promotionId: String?,
        floorHeading: String?,
        parentPosition: Int,
        discountPercent: String?,
        parentCategoryName: String?,
        analytics: Analytics?,
        brand: String?,
        page: String?,
        sportName: String?,
        sportCategory: String?,
        sportSubCategory: String?,
        isZalteRix: Boolean?,
        floorName: String?
    ) {
        if (!isNetworkAvailable()) {
            showSnackbarRes(R.string.no_internet)
        } else {
            when (pageToLandOn) {
                "p" -> {
                    // The shopping-tool value is null whenever the incoming shopping-tool type is
                    // blank; otherwise carousel and collage banners get a fixed pattern, e.g. slot
                    // 3 and data M1 give "tg-Product_Details - position-3 - M1", and other banners
                    // keep the incoming value.
                    val newST = Analytics(
                        shoppingToolType = analytics?.shoppingToolType,
                        shoppingToolValue = if (!analytics?.shoppingToolType
                                .isNullOrBlank()
                        ) when (bannerType) {
                            "persoZalteRix" -> "Product_Details - ${analytics?.shoppingToolValue ?: ""} - $data"
                            "productCollage",
                            "productCarousel" -> "tg-Product_Details - position-$creativeSlot - $data" // tg-Product_Details - position-R1C2 - productid
                            else -> analytics?.shoppingToolValue
                        } else null
                    )
                    // Discount equals old price minus price, parsed as decimals, with a missing or
                    // unparsable value counted as 0. For example, old price 1200 and price 900
                    // give 300. With no old price, the discount is 0.
                    val oldPriceValue = oldPrice?.toDoubleOrNull() ?: 0.0
                    val discount = (if (oldPriceValue > 0.0) oldPriceValue - (price?.toDoubleOrNull() ?: 0.0) else 0.0).roundToInt()
                    // Product-selected payload; the floor heading falls back to the banner type
                    // when none is given.
                    val analytic = Analytics(
                        index = creativeSlot,
                        floorHeading = floorHeading ?: bannerType,
                        productName = bannerName,
                        itemID = data,
                        sellingPrice = price,
                        slashedPrice = oldPrice,
                        itemBrandName = brand,
                        screenName = "Search Page",
                        categoryName = sportCategory
                    )

                    trackEvent(
                        AnalyticsEvent.productSelected(
                            analytic
                        )
                    )
                    logFirebaseEvent(
                        AnalyticsEvent2.factory.productClick(
                            data,
                            bannerName,
                            parentCategoryName,
                            brand,
                            price,
                            creativeSlot,
                            discount = discount.toString(),
                            promoName = floorHeading ?: bannerType
                        )
                    )

                    // These keys are written into this fragment's own arguments, which are then
                    // posted as the navigation bundle, so they stay in the arguments afterwards;
                    // EXTRA_ST_ANALYTICS read by later clicks here will be this newST.
                    arguments?.putString("EXTRA_SCREEN_NAME", "Product_Details")
                    arguments?.putString(
                        "EXTRA_PAGE_NAME",
                        floorHeading ?: bannerType
                    )
                    arguments?.putString("extra_model_code", data)
                    arguments?.remove("extra_ean_code")
                    arguments?.putBoolean("extra_clear_stack", true)
                    arguments?.putParcelable("EXTRA_ST_ANALYTICS", newST)
                    HomeAnalytics.getInstance()
                        .post(HomeAnalytics.HomeEvent("NAVIGATE_PRODUCT_DETAIL", arguments))
                    HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("UPDATE_CART_ICON"))
                }
            }
        }
    }

    /**
     * Navigates for a category banner by app page type; "c", "page" and "web" act only when
     * idDataApp is present, while "p" posts even with a null model code.
     */
    override fun showBanner(categoryBanner: CategoryBanner) {
        val bundle = Bundle()
        when (categoryBanner.pageTypeApp) {
            "c" -> categoryBanner.idDataApp?.let {
                bundle.putString("extra_cat_id", it)
                HomeAnalytics.getInstance()
                    .post(HomeAnalytics.HomeEvent("NAVIGATE_ALGOLIA_PRODUCTS", bundle))
            }

            "p" -> {
                bundle.putString("extra_model_code", categoryBanner.idDataApp)
                bundle.putString("EXTRA_SCREEN_NAME", "Home_Search_Page")
                HomeAnalytics.getInstance()
                    .post(HomeAnalytics.HomeEvent("NAVIGATE_PRODUCT_DETAIL", bundle))
            }

            "page" -> categoryBanner.idDataApp?.let { pageSlug ->
                bundle.putString("slug", pageSlug)
                bundle.putString("EXTRA_PAGE_TYPE", "page")
                HomeAnalytics.getInstance()
                    .post(HomeAnalytics.HomeEvent("NAVIGATE_TO_SOLVOVAN", bundle))
            }

            "web" -> {
                // For "web" banners the network is checked first; when offline a snackbar is
                // shown, a no-internet event is sent for logged-in members, and no navigation
                // happens.
                if (!AppUtils.isNetworkConnected(context)) {
                    val message = getString(R.string.network_error_message)
                    showSnackbar(message)
                    if (presenter.isLoggedIn) {
                        sendEvent(
                            AnalyticsEvent2.factory.noInternetStore(
                                presenter.memberName,
                                null
                            )
                        )
                    }
                    return
                }
                categoryBanner.idDataApp?.let { pageSlug ->
                    bundle.putString("slug", pageSlug)
                    bundle.putString("EXTRA_PAGE_TYPE", "web")
                    HomeAnalytics.getInstance()
                        .post(HomeAnalytics.HomeEvent("NAVIGATE_TO_SOLVOVAN", bundle))
                }
            }
        }
    }

    /**
     * Returns "" when the fragment has no context.
     */
    override fun getFacetLabel(parent: String): String {
        return context?.let { AppUtils.getFacetLabel(it, parent) } ?: ""
    }

    /**
     * The query sent is the presenter's stored query, not the event text; the event string only
     * picks the filter type through FacetFilterHelper.
     */
    override fun onSearchTextChanged(event: String) {
        if (binding?.editText != null) {
            val ignoreCheck =
                arguments?.getBoolean("IGNORE_MIN_SEARCH_CHAR_CHECK", false) ?: false
            presenter.algoliaSearch(
                algoliaManager,
                presenter.resetAndGetQuery().query,
                ignoreCheck,
                FacetFilterHelper.filterTypeOf(event)
            )
        }
        // The selected-filter label is refreshed even when the search box is gone and no search
        // was sent.
        setGenderText(presenter.buildSelectedFilterLabel())
    }

    /**
     * Clears the clearAll flag before asking for filter options again with the extra flag false.
     */
    override fun onRetrySearch() {
        clearAll = false
        presenter.getFilterOptions(algoliaManager, false)
    }

    /**
     * For an active session, the stored wishlist model codes are filtered to this model; an empty
     * match means it is not stored yet, so the analytics are filled in and the model is added,
     * while a null list (no context or nothing loaded) does nothing.
     */
    override fun onAddToCart(
        wishlistAlgolia: AlgoliaSearchResponse,
        position: Int
    ) {
        if (presenter.isSessionActive) {
            val list = context?.run {
                AppUtils.loadWishlistModelCodes(this)
                    ?.filter { it == (wishlistAlgolia.modelId) }
            }

            if (list != null && list.isEmpty()) {
                val stAnalytics = arguments?.getParcelable<Analytics>("EXTRA_ST_ANALYTICS")
                // Fills the EXTRA_ST_ANALYTICS object from the arguments with sort, filter string
                // and product details; when that argument is absent the wishlist call receives
                // null.
                stAnalytics?.run {
                    sort = presenter.getRelevanceText()
                    pageListFilterType =
                        presenter.resetAndGetQuery()
                            .getAlgoliaFilterString(presenter.resetAndGetQuery().selectedFilters)
                    productName = wishlistAlgolia.productName
                    shoppingToolValue = arguments?.getString("EXTRA_SHOPPING_TOOL_VALUE")
                    itemID = wishlistAlgolia.modelId
                    itemBrandName = wishlistAlgolia.brand
                    price = wishlistAlgolia.price
                    categoryName = wishlistAlgolia.category
                    discount = wishlistAlgolia.discountPercentage.toString()
                    screenName = "Home_Search_Page"
                    slashedPrice = wishlistAlgolia.slashedPrice.toString()
                }
                val wishlistModelCodes = ArrayList<String>()
                wishlistAlgolia.modelId?.let { wishlistModelCodes.add(it) }
                presenter.addModelsToWishlist(wishlistModelCodes, position, stAnalytics)
            }
        } else {
            // Without a session, the login screen is opened with request code 9 instead.
            startActivityForResult(
                LoginActivity.buildIntent(context, false, screenName = "Search Page"), 9
            )
        }
    }

    /**
     * Sets the gender-filter label and clickability: selected values win; with no facets the
     * generic gender label is shown; otherwise the first facet's values decide.
     */
    override fun updateGenderFilter(arrayList: ArrayList<FacetName>) {
        when {
            presenter.resetAndGetQuery().selectedFilterValues.isNotEmpty() -> {
                setGenderText(presenter.buildSelectedFilterLabel())
            }

            arrayList.isEmpty() -> setGenderText(getFacetLabel("gender_id_en"))
            else -> {
                val values = presenter.getFacetValues(arrayList[0])
                // Two or more values keep the filter choosable and show the generic gender label.
                if (values != null && values.isNotEmpty() && values.size > 1) {
                    setGenderText(getFacetLabel("gender_id_en"))
                    binding?.centerLayout?.isClickable = true
                } else if (values != null && values.isNotEmpty() && (values[0] as FacetValue).name == getString(
                        R.string.nearest
                    )
                ) {
                    hideNoResults()
                } else {
                    // A single value with nothing selected yet is selected automatically, its name
                    // becomes the label and the filter area stops responding to taps.
                    if (presenter.resetAndGetQuery().selectedFilterValues
                            .isEmpty() && !values.isNullOrEmpty()
                    ) {
                        val defaultValue = values[0] as FacetValue?
                        if (defaultValue != null) {
                            presenter.resetAndGetQuery().selectedFilterValues.add(defaultValue)
                        }
                    }
                    setGenderText((values?.firstOrNull() as FacetValue?)?.name)
                    binding?.centerLayout?.isClickable = false
                }
            }
        }
    }

    /**
     * Shows the confirmation only while the fragment has a context and is not being removed; the
     * dialog buttons route to the confirm and cancel handlers.
     */
    private fun showClearHistoryDialog() {
        if (context != null && !isRemoving) {
            AlertDialog.Builder(context)
                .setMessage(this.getString(R.string.clear_history_msg))
                .setPositiveButton(R.string.action_clear_history) { dialogInterface, _ ->
                    onClearHistoryConfirmed(dialogInterface)
                }.setNegativeButton(R.string.cancel) { dialogInterface, _ ->
                    onClearHistoryCancelled(dialogInterface)
                }
                .create()
                .show()
        }
    }

    /**
     * Switches the list to recent searches: both adapters and the impression cache are cleared,
     * the list name becomes "Recent Search", and the header label and clear button are hidden
     * again when the list is null or empty.
     */
    override fun showRecentSearches(list: MutableList<*>?) {
        binding?.run {
            ViewUtils.hideViews(this@RecentSearchFragment, bottomLayout, rightLayout)
            ViewUtils.showViews(this@RecentSearchFragment, labelC, button)
            recentSearchAdapter.clearItems()
            algoliaSearchAdapter.clearItems()
            presenter.viewCache.clear()

            recyclerView.adapter = recentSearchAdapter
            pageListName = "Recent Search"
            if (list.isNullOrEmpty()) {
                setViewsVisibility(View.GONE, labelC, button)
            } else {
                // Only RecentSearch elements are kept from the presenter list.
                recentSearchAdapter.replaceItems(list.filterIsInstance<RecentSearch>())
                recyclerView.scrollToPosition(0)
            }
            recyclerView.post {
                trackImpressions(recyclerView)
            }
        }
    }

    /**
     * The gender facet is removed from the query before the query and the tapped facet name are
     * sent to the filter screen.
     */
    override fun onShowAllClicked(facetName: FacetName) {
        presenter.removeGenderFacet()
        val bundle = Bundle()
        bundle.putParcelable("extra_query_search", presenter.resetAndGetQuery())
        bundle.putString("extra_facet_name_selected", facetName.name)
        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_FILTER", bundle))
        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("UPDATE_CART_ICON"))
    }

    /**
     * Clears the presenter's filter group at the given filter view index.
     */
    override fun onPositionSelected(filterViewIndex: Int) {
        presenter.clearFilterGroup(filterViewIndex)
    }

    /**
     * Clears the adapter's facet selection for the given filter view index.
     */
    override fun resetFilterView(filterViewIndex: Int) {
        algoliaSearchAdapter.clearFacetSelection(filterViewIndex)
    }

    /**
     * Writes the selected-filter label into labelB.
     */
    private fun setGenderText(genderText: String?) {
        binding?.labelB?.text = genderText
    }

    /**
     * Handles a tap on a search result: records a search click, sends product analytics and opens
     * the product page with the query id, list name and sort index name.
     */
    override fun onItemClick(response: AlgoliaSearchResponse, position: Int) {
        // Click tracking needs a query id and sends a one-based position, so adapter position 0 is
        // reported as 1.
        if (!response.queryId.isNullOrBlank()) {
            algoliaManager.trackClick(response.queryId, response.modelId, position + 1, response.relevance, true)
        }
        // The shopping-tool analytics from the arguments are updated in place with the position,
        // sort text and filter string before being added to the product-page bundle.
        var stAnalytics =
            arguments?.getParcelable<Analytics>("EXTRA_ST_ANALYTICS")
        stAnalytics?.bannerProductPosition = position.toString()
        stAnalytics?.sort = presenter.getRelevanceText()
        stAnalytics?.pageListFilterType =
            presenter.resetAndGetQuery()
                .getAlgoliaFilterString(presenter.resetAndGetQuery().selectedFilters)

        // Discount is slashed price minus price, e.g. 1500 and 1200 give 300.
        val discount = response.slashedPrice.toInt() - response.price.toInt()
        val analytic = Analytics(
            itemID = response.modelId,
            productName = response.productName,
            sellingPrice = response.price.toString(),
            screenName = "Search Page",
            floorHeading = pageListName,
            itemBrandName = response.brand,
            categoryName = response.category,
            slashedPrice = response.slashedPrice.toString(),
            index = position
        )

        trackEvent(
            AnalyticsEvent.productSelected(
                analytic
            )
        )
        logFirebaseEvent(
            AnalyticsEvent2.factory.productClick(
                response.modelId,
                response.productName,
                response.category,
                response.brand,
                response.price.toString(),
                position,
                discount = discount.toString(),
                promoName = pageListName
            )
        )
        val source = arguments?.getString("source", null)
        // The searched event carries the presenter's current query, the source argument and the
        // clicked collection, if any.
        sendTrackedEvent(
            TrackingEvent.factory.searched(
                presenter.resetAndGetQuery().query,
                response.modelId,
                response.productName,
                source,
                arguments?.getString("EXTRA_COLLECTION_CLICKED", null)
            )
        )
        val bundle = Bundle()
        bundle.putString("extra_model_code", response.modelId)
        bundle.putString("extra_algolia_query_id", response.queryId)
        bundle.putString("EXTRA_PAGE_NAME", pageListName)
        bundle.putString("EXTRA_SCREEN_NAME", "Home_Search_Page")
        // The index name is derived from the current relevance text.
        bundle.putString(
            "extra_algolia_index_name",
            AppUtils.getSearchSortKey(presenter.getRelevanceText(), true)
        )
        bundle.putString(
            "EXTRA_SHOPPING_TOOL_TYPE",
            arguments?.getString("EXTRA_SHOPPING_TOOL_TYPE")
        )
        bundle.putString(
            "EXTRA_SHOPPING_TOOL_VALUE",
            arguments?.getString("EXTRA_SHOPPING_TOOL_VALUE")
        )
        bundle.putParcelable("EXTRA_ST_ANALYTICS", stAnalytics)
        bundle.putString(
            "EXTRA_SHOPPING_TOOL_SUB_VALUE",
            arguments?.getString("EXTRA_SHOPPING_TOOL_SUB_VALUE")
        )

        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_PRODUCT_DETAIL", bundle))
        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("UPDATE_CART_ICON"))
    }

    /**
     * Handles a tap on a recent search; it mirrors the search-result click but also sends a
     * recent-search event and opens the product page with fewer extras.
     */
    override fun onItemSelected(response: RecentSearch, position: Int) {
        var stAnalytics =
            arguments?.getParcelable<Analytics>("EXTRA_ST_ANALYTICS")
        stAnalytics?.bannerProductPosition = position.toString()
        stAnalytics?.sort = presenter.getRelevanceText()
        stAnalytics?.pageListFilterType =
            presenter.resetAndGetQuery()
                .getAlgoliaFilterString(presenter.resetAndGetQuery().selectedFilters)

        // Discount is old price minus price, e.g. 800 and 600 give 200.
        val discount = response.oldPrice.toInt() - response.price.toInt()
        val analytic = Analytics(
            itemID = response.modelID,
            productName = response.productName,
            sellingPrice = response.price.toString(),
            screenName = "Search Page",
            floorHeading = pageListName,
            itemBrandName = response.brand,
            categoryName = response.category,
            slashedPrice = response.oldPrice.toString(),
            index = position
        )

        trackEvent(
            AnalyticsEvent.productSelected(
                analytic
            )
        )
        logFirebaseEvent(
            AnalyticsEvent2.factory.productClick(
                response.modelID,
                response.productName,
                response.category,
                response.brand,
                response.price.toString(),
                position,
                discount = discount.toString(),
                promoName = pageListName
            )
        )

        sendEvent(
            AnalyticsEvent2.factory.recentSearch(
                response.productName.orEmpty(),
                response.modelID,
                stAnalytics,
                response,
                "Home_Search_Page"
            )
        )
        val source = arguments?.getString("source", null)
        // Here the list name, which is "Recent Search" while the recent list is shown, is sent in
        // the query position of the searched event.
        sendTrackedEvent(
            TrackingEvent.factory.searched(
                pageListName,
                response.modelID,
                response.productName,
                source
            )
        )
        val bundle = Bundle()
        bundle.putString("extra_model_code", response.modelID)
        bundle.putString("EXTRA_PAGE_NAME", pageListName)
        bundle.putString("EXTRA_SCREEN_NAME", "Home_Search_Page")
        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_PRODUCT_DETAIL", bundle))
        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("UPDATE_CART_ICON"))
    }

    /**
     * Ignored when the card has no model code.
     */
    override fun onClickHomePageModelCardWishlistIcon(
        wishlistModelCard: HomePageResponse.ModelCard,
        position: Int,
        type: String,
        analytics: Analytics?
    ) {
        wishlistModelCard.modelcode?.let { modelCode ->
            addToWishlist(modelCode, position, analytics)
        }
    }

    /**
     * Adds a model to the wishlist only when the session is active and it is not already among the
     * stored model codes; the analytics screen name is overwritten with "HomePage".
     */
    private fun addToWishlist(modelId: String, position: Int, analyticsObj: Analytics?) {
        if (presenter.isSessionActive) {
            val list = context?.run {
                AppUtils.loadWishlistModelCodes(this)
                    ?.filter { item -> item == modelId }
            }
            list?.let {

                if (it.isEmpty()) {
                    val wishlistProducts: MutableList<String> = arrayListOf(modelId)
                    analyticsObj?.screenName = "HomePage"
                    presenter.addModelsToWishlist(
                        wishlistProducts, position, analyticsObj
                    )
                }
            }
        } else {
            // Without a session, login is opened with the same request code 9 as onAddToCart.
            startActivityForResult(
                LoginActivity.buildIntent(context, false, screenName = "Search Page")
                , 9
            )
        }
    }

    /**
     * Recommended products always go through addToWishlist with position 1.
     */
    override fun onRecommendedProductClicked(
        wishlistModelCard: RecommendedProduct,
        type: String,
        analytics: Analytics?
    ) {
        addToWishlist(wishlistModelCard.modelId, 1, analytics)
    }

    /**
     * Logs a promotion selection; the creative name is the name of the card at the given position,
     * or "categoryBannerfloor" when there is no such card or it has no name.
     */
    override fun showDefaultBanner(response: WCMSCategoryDefaultBanner, position: Int) {
        var stAnalytics = arguments?.getParcelable<Analytics>("EXTRA_ST_ANALYTICS")

        val promotionId: String? = response.id
        val promotionName: String? = response.name
        var creativeName = response.categoryBannerCardList?.getOrNull(position)?.name ?:
        "categoryBannerfloor"
        logFirebaseEvent(
            AnalyticsEvent2.factory.selectPromotion(
                promotionId,
                promotionName,
                creativeName,
                position,
                stAnalytics
            )
        )
    }

    /**
     * Redraws the whole results adapter; the list argument is not used.
     */
    override fun refreshAdapter(list: List<*>?) {
        algoliaSearchAdapter.notifyDataSetChanged()
    }

    /**
     * Confirms a successful wishlist addition with a snackbar.
     */
    override fun showAddedToWishlist() {
        val message = this.getString(R.string.add_to_wishlist_success)
        showSnackbar(message)
    }

    /**
     * Hands the video banners to the results adapter.
     */
    override fun updateVideos(video: ArrayList<CategoryBanner>?) {
        algoliaSearchAdapter.updateBanners(video)
    }

    /**
     * Switches the view type of the adapter item at the filter view index.
     */
    override fun setFilterViewEnabled(isEnabled: Boolean, filterViewIndex: Int) {
        algoliaSearchAdapter.setViewTypeForItem(isEnabled, filterViewIndex)
    }

    /**
     * Passes banners to the presenter, which loads them as video banners.
     */
    override fun showBanners(child: ArrayList<CategoryBanner>) {
        presenter.loadBrightCoveBanners(child)
    }

    /**
     * Stores the given model ids as the wishlist model codes that onAddToCart and addToWishlist
     * check against.
     */
    override fun saveRecentModelIds(modelIDList: ArrayList<String>) {
        context?.let {
            AppUtils.saveWishlistModels(modelIDList, it)
        }
    }

    /**
     * Shows the added-to-basket message and redraws only the item at the given position.
     */
    override fun onFilterPositionClicked(position: Int) {
        val message: String = this.resources.getString(R.string.added_to_basket_single)
        customWishlistAddedToastMessageWithImage(message, true)
        algoliaSearchAdapter.refreshItem(position)
    }

    /**
     * Opens the colour sheet only for a non-empty colour list.
     */
    override fun onVariationsClick(colorList: ArrayList<AlgoliaModel>?) {
        if (!colorList.isNullOrEmpty()) {
            SelreVioFragment.newInstanceWithProductColors(colorList, null).show(
                childFragmentManager,
                SelreVioFragment.getTag()
            )
        }
    }

    /**
     * Adds recommendation products to the results adapter.
     */
    override fun showZalteRix(recoData: ArrayList<PdReco>?) {
        algoliaSearchAdapter.addRecoProducts(recoData)
    }

    /**
     * A quick-filter row arriving in the results also enables the filter button.
     */
    override fun onQuickFiltersLoaded(quickFilterList: ArrayList<QuickFilter>) {
        algoliaSearchAdapter.addQuickFilterRow(quickFilterList)
        setFilterEnabled(true)
    }

    fun getClearAll(): Boolean = clearAll

    fun setClearAll(clearAll: Boolean) {
        this.clearAll = clearAll
    }

    fun setFilterApplied(filterApplied: Boolean) {
        this.filterApplied = filterApplied
    }

    /**
     * Hides the recent-search label and clear button and empties the recent-search adapter; the
     * results adapter is left as it is.
     */
    fun clearResults() {
        ViewUtils.hideViews(this, binding?.labelC, binding?.button)
        recentSearchAdapter.clearItems()
    }

    /**
     * Publishes the first and last visible positions, both 0 when there is no layout manager, with
     * a copy of the current responses and the presenter's viewCache as the tracked views.
     */
    private fun trackImpressions(recyclerView: RecyclerView?) {
        val layoutManager = recyclerView?.layoutManager as GridLayoutManager?
        val firstCompletelyVisibleItemPosition = layoutManager?.findFirstVisibleItemPosition() ?: 0
        val lastCompletelyVisibleItemPosition = layoutManager?.findLastVisibleItemPosition() ?: 0
        val responses = algoliaSearchAdapter.getResponses()
        val viewCache = presenter.viewCache
        val pageName = pageListName
        val impressionModel = ImpressionModel(
            layoutManager = layoutManager,
            firstVisibleItemPosition = firstCompletelyVisibleItemPosition,
            lastVisibleItemPosition = lastCompletelyVisibleItemPosition,
            algoliaResponseList = ArrayList(responses),
            trackedViews = viewCache,
            bannerType = pageName,
            previousPage = pageName,
            analytics = arguments?.getParcelable<Analytics>("EXTRA_ST_ANALYTICS")
        )

        impressionTracker.publish(impressionModel)
    }

    /**
     * Shows the selected filter count in the label with the active icon, e.g. 2 selected gives
     * "<filters> (2)"; with none selected the plain label and the default icon are used.
     */
    private fun updateFilterButton() {
        val selected = presenter.countSelectedFilters()
        val base: String = getString(R.string.filters)
        binding?.labelA?.text = if (selected > 0) "$base ($selected)" else base

        binding?.labelA?.setCompoundDrawablesWithIntrinsicBounds(
            if (selected > 0) R.drawable.ic_filter_active else R.drawable.ic_home_filter, 0, 0, 0
        )
    }

    /**
     * A disabled filter button is also drawn at half opacity.
     */
    fun setFilterEnabled(isVisible: Boolean) {
        binding?.leftLayout?.let {
            it.isEnabled = isVisible

            val dimmedAlpha = if (isVisible) 1.0f else 0.5f
            it.alpha = dimmedAlpha
        }
    }

    /**
     * A blank query hides the bottom bar and loads recent searches; any other query clears old
     * results and filters and starts a search with the full text.
     */
    private fun performSearch(searchQuery: String?) {
        if (searchQuery.isNullOrBlank()) {
            setViewsVisibility(View.GONE, binding?.bottomLayout)
            presenter.loadRecentSearches()
        } else {
            binding?.rightLayout?.visibility = View.GONE
            clearResults()
            presenter.clearFilters()

            if (::algoliaManager.isInitialized) {
                val ignoreCheck =
                    arguments?.getBoolean("IGNORE_MIN_SEARCH_CHAR_CHECK", false) ?: false
                presenter.algoliaSearch(algoliaManager, searchQuery, ignoreCheck)
            }
        }

    }


    /**
     * Opens the clear-history confirmation.
     */
    private fun onClearHistoryClicked(fragment: RecentSearchFragment) {
        fragment.showClearHistoryDialog()
    }

    /**
     * Hides the keyboard when possible, then asks the host to go back and refresh the cart icon.
     */
    private fun onBackClicked(fragment: RecentSearchFragment) {
        if (fragment.context != null) {
            AppUtils.hideKeyboard(fragment.context, fragment.binding?.editText)
        }
        HomeAnalytics.getInstance()
            .post(HomeAnalytics.HomeEvent("ACTION_BACK", null))
        HomeAnalytics.getInstance()
            .post(HomeAnalytics.HomeEvent("UPDATE_CART_ICON"))
    }

    /**
     * Empties the search box and hides the clear icon.
     */
    private fun onClearSearchClicked(fragment: RecentSearchFragment) {
        fragment.binding?.run {
            editText?.setText("")
            iconEnd.visibility = View.GONE
        }

    }

    /**
     * The dialog is built from the presenter's gender facets but only shown while the fragment is
     * neither being removed nor detached.
     */
    private fun onFilterClicked(fragment: RecentSearchFragment) {
        val dialog = GenderFilterDialog.newInstance(fragment.presenter.resetFacetsToGender())
        if (!fragment.isRemoving && !fragment.isDetached) {
            dialog.show(fragment.childFragmentManager, "RecentSearchFragment")
        }
    }

    /**
     * The sort dialog starts from the current relevance text and uses the same guard as the filter
     * dialog.
     */
    private fun onSortClicked(fragment: RecentSearchFragment) {
        val dialog = SortOptionsDialog.newInstance(fragment.presenter.getRelevanceText())
        if (!fragment.isRemoving && !fragment.isDetached) {
            dialog.show(fragment.childFragmentManager, "RecentSearchFragment")
        }
    }

    /**
     * Same as onShowAllClicked but with no preselected facet name.
     */
    private fun onFilterNavigationClicked(fragment: RecentSearchFragment) {
        fragment.presenter.removeGenderFacet()
        val bundle = Bundle()
        bundle.putParcelable("extra_query_search", fragment.presenter.resetAndGetQuery())
        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_FILTER", bundle))
        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("UPDATE_CART_ICON"))
    }

    /**
     * Longer queries keep 19 characters from queryStartIndex, e.g. a 26-character query starting
     * at 0 keeps its first 19 characters and then has "..." appended; queries of 19 characters or
     * fewer are only sanitized.
     */
    private fun truncateQuery(searchText: String): String {
        return if (searchText.length > maxQueryLength) {
            ViewUtils.sanitizeQuery(searchText.substring(queryStartIndex, maxQueryLength)) + "..."
        } else {
            ViewUtils.sanitizeQuery(searchText)
        }
    }

    override fun onItemRemoved(response: RecentSearch, position: Int) {
    }

    /**
     * Hides the filter area (centerLayout).
     */
    private fun hideNoResults() {
        binding?.centerLayout?.visibility = View.GONE
    }

    /**
     * Confirming clears the shown recent searches and the presenter's personalised cache, then
     * closes the dialog.
     */
    private fun onClearHistoryConfirmed(dialogInterface: DialogInterface) {
        clearResults()
        presenter.clearPersoCache()
        dialogInterface.dismiss()
    }

    private fun onClearHistoryCancelled(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
    }

    /**
     * Adds ribbon fading, keyboard hiding and impression tracking to the endless-scroll base
     * listener.
     */
    inner class RibbonScrollListener(layoutManager: LinearLayoutManager) :
        EndlessScrollListener(layoutManager) {
        /**
         * Starts true because the ribbon may be visible at first; it changes only when a fade
         * finishes (hiding) or starts (showing).
         */
        private var ribbonShown: Boolean = true
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Dragging the list hides the keyboard, and each time scrolling stops the visible
            // items are tracked.
            if (context != null && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                AppUtils.hideKeyboard(context, recyclerView)
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                trackImpressions(recyclerView)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Scrolling down while the ribbon counts as shown fades it out over 300 ms, then hides
            // it and clears the flag.
            if (dy > 0 && ribbonShown) {
                val fadeAnimator =
                    ObjectAnimator.ofFloat(binding?.ribbonView, "alpha", 1f, 0f).apply {
                        duration = 300 // Set animation duration in milliseconds
                    }
                fadeAnimator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        binding?.ribbonView?.visibility = View.GONE
                        ribbonShown = false
                    }
                })
                fadeAnimator.start()
            } else if (dy < 0) {
                // Scrolling up with the first visible item at position 0 and the ribbon hidden
                // starts a fade-in; on its start the ribbon is shown only if stored ribbons exist
                // and were not dismissed.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                var firstVisibleItemPosition: Int? =
                    layoutManager?.findFirstVisibleItemPosition()

                if (firstVisibleItemPosition != null) {
                    if (firstVisibleItemPosition == 0 && !ribbonShown) {
                        val fadeAnimator =
                            ObjectAnimator.ofFloat(binding?.ribbonView, "alpha", 0f, 1f)
                                .apply {
                                    duration = 300 // Set animation duration in milliseconds
                                }
                        fadeAnimator.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationStart(animation: Animator) {
                                if (ribbonList != null && ribbonList!!.isNotEmpty() && !AppUtils.isRibbonDismissed()
                                ) {
                                    ribbonShown = true
                                    binding?.ribbonView?.visibility = View.VISIBLE

                                } else {
                                    binding?.ribbonView?.visibility = View.GONE
                                    ribbonShown = false
                                }
                            }
                        })
                        fadeAnimator.start()
                    }
                }
            }
        }

        override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
            // A new page is requested only when the results list is non-empty and its first item's
            // view type is not 17.
            if (algoliaSearchAdapter.getItemList().isNotEmpty() && (algoliaSearchAdapter.getItemList()[0] as AlgoliaSearchResponse)._viewType != 17) {
                presenter.loadSearchPage(algoliaManager, page)
            }
        }
    }

    companion object

}
