/*
 * Shows a category's products in a two-column grid managed by a SearchPresenter, which reports
 * back through the PresenterView callbacks here. onAttach prepares the search manager and the
 * presenter. onViewCreated builds or reuses the ProductsAdapter and requests ribbons, facet config
 * and filter positions. When an "extra_cat_id" argument is present, it also loads that category
 * and wires the bottom buttons. Presenter callbacks such as showSportCategory, onProductsLoaded,
 * showFilters, onChildCategoriesLoaded and onZalteRixLoaded fill the adapter and enable, disable
 * or hide buttons. User actions go back to the presenter or are posted as HomeAnalytics HomeEvent
 * navigation requests. State shared between callbacks lives in fields such as extraCatId,
 * categoryId, tesseractFilter, searchResponse, categoryLabel, gridView and ribbonVisible, and
 * binding is null outside the view's lifetime.
 */
package com.zalrador.evacustomer.home.algoliaProducts

import app.analytics2.SearchManager
import analytics2.AnalyticsEvent
import analytics2.AnalyticsEvent2
import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animation.AnimationHelper
import animation.AnimationType
import app.cart.state.AddToCartBottomSheet
import app.selrevio.SelreVioFragment
import com.zalrador.evacustomer.BaseFragment
import com.zalrador.evacustomer.common.data.dto.AlgoliaModel
import com.zalrador.evacustomer.common.data.dto.AlgoliaSearchResponse
import com.zalrador.evacustomer.common.data.dto.CategoryBanner
import com.zalrador.evacustomer.common.data.dto.CategoryWebModel
import com.zalrador.evacustomer.common.data.dto.FacetName
import com.zalrador.evacustomer.common.data.dto.FacetValue
import com.zalrador.evacustomer.common.data.dto.ImpressionModel
import com.zalrador.evacustomer.common.data.dto.QuickFilter
import com.zalrador.evacustomer.common.data.dto.WCMSCategoryDefaultBanner
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import com.zalrador.evacustomer.common.data.dto.wcms.RibbonData
import java.util.WeakHashMap
import com.zalrador.evacustomer.common.data.entity.SportCategory
import com.zalrador.evacustomer.common.view.ribbonview.RibbonView
import com.zalrador.evacustomer.home.HomeAnalytics
import com.zalrador.evacustomer.login.LoginActivity
import com.google.gson.Gson
import app.ui.binding.ProductDetailBinding3
import filter.FacetAdapter
import app.imaging.EndlessScrollListener
import app.imaging.ImageLoader as GlideApp
import javax.inject.Inject
import listeners.HomePageListener
import listeners.ItemClickListener
import app.filter.FilterType
import app.filter.QuickFilterAdapter
import app.filter.FacetFilterHelper
import app.res.DimenIds
import app.res.DrawableIds
import app.res.ResourceIds
import app.res.ResourceIds2
import scrollstate.ScrollStateHolder
import app.search3.PresenterView
import app.search3.ItemClickListener as SearchItemListener
import app.search3.SearchPresenter
import app.sort.GenderFilterDialog
import app.sort.SortOptionsDialog
import tracing.ClickTracer
import app.analytics.util.AppUtils
import app.analytics.util.MediaComponent as ImpressionTracker
import app.analytics.util.ViewUtils

/**
 * Implements the presenter view and several adapter listener interfaces, so the same instance
 * fills multiple listener slots when ProductsAdapter is constructed in onViewCreated.
 */
class AlgoliaProductsFragment :
    BaseFragment<SearchPresenter>(),
    PresenterView,
    ProductsAdapter.ProductActionListener,
    ChildCategoryAdapter.OnCategoryClickListener,
    ItemClickListener,
    SearchItemListener,
    FacetAdapter.FilterValueClickListener,
    HomePageListener,
    QuickFilterAdapter.QuickFilterListener {

    /**
     * onAttach checks isInitialized before calling initQueries, so an attach before injection
     * skips query setup instead of throwing; every other use assumes injection has happened.
     */
    @Inject lateinit var algoliaManager: SearchManager

    /**
     * Passed to ProductsAdapter and also receives the ImpressionModel snapshots that
     * trackImpressions publishes.
     */
    @Inject lateinit var impressionTracker: ImpressionTracker

    /**
     * The JvmName on the getter keeps the generated getter of this property from clashing on the
     * JVM with the getGson() override below, which has the same signature.
     */
    @Inject @get:JvmName("injectedGson") lateinit var gson: Gson

    override fun getGson(): Gson = gson

    /**
     * Starts as extraCatId in onViewCreated and is replaced by the category's own id in
     * showSportCategory; refreshSearch and openFilterScreen only push query params when it is
     * non-null.
     */
    private var categoryId: String? = null
    /**
     * Filter string of the loaded SportCategory; whether it contains the translated "gender_id_en"
     * key (case-insensitive) decides the gender button in showSportCategory and the relabel in
     * onFilterTypeChanged.
     */
    private var tesseractFilter: String? = null
    private lateinit var adapter: ProductsAdapter
    private var binding: ProductDetailBinding3? = null
    /**
     * Read by the span lookup: false gives product rows one column of GRID_SPAN, so two per row,
     * and true gives them the full width; toggleGridLayout flips it.
     */
    private var gridView: Boolean = false
    /**
     * Created in onCreate from the saved state, handed to the adapter in onViewCreated and written
     * back in onSaveInstanceState, so onCreate must run before either of those.
     */
    private lateinit var scrollStateHolder: ScrollStateHolder
    /**
     * Tracks whether the ribbon counts as shown for RibbonScrollListener; it starts true and
     * changes only through setRibbonVisible.
     */
    private var ribbonVisible: Boolean = true
    /**
     * Last list given to showRibbon, kept even when the ribbon is dismissed; the fade-in makes the
     * view visible only when this is non-empty.
     */
    private var ribbonList: List<*>? = null
    private var navigationTree: String? = null
    private lateinit var quickFilterAdapter: QuickFilterAdapter
    /**
     * Reset to false by reloadFirstPage and exposed through isPendingReload.
     */
    private var pendingReload: Boolean = false
    /**
     * Last non-null response from showSearchResults or onChildCategoriesLoaded; every reader
     * checks isInitialized first because no response may have arrived yet.
     */
    private lateinit var searchResponse: AlgoliaSearchResponse
    /**
     * One bundle reused for the toolbar: showSportCategory fills it and posts it, and
     * onCreateOptionsMenu posts it again, so it is empty until a category arrives.
     */
    private val toolbarBundle = Bundle()
    /**
     * Read from the "extra_cat_id" argument in onViewCreated; while it is null, no category is
     * loaded, the bottom buttons are not wired and loadCategory does nothing.
     */
    private var extraCatId: String? = null
    /**
     * Label of the loaded SportCategory, used as the title, as the analytics category name and as
     * the impression bannerType (empty when null).
     */
    private var categoryLabel: String? = null

    /**
     * Forwards the tapped dynamic filter row's position to the presenter together with the search
     * manager that runs the new query.
     */
    private val adapterClickListener = object : ProductsAdapter.FilterClickListener {
        override fun onDynamicFilterSelected(position: Int) {
            presenter.applyFrequentFilters(position, algoliaManager)
        }
    }
    /**
     * Wraps the single model code in a list for the bottom sheet; when the network is unavailable,
     * a snackbar is shown instead and nothing is opened.
     */
    private val addToCartHandler: (String) -> Unit = { modelCode ->
        if (isNetworkAvailable()) {
            val modelCodes = ArrayList<String>().apply { add(modelCode) }
            AddToCartBottomSheet.newInstance(modelCodes)
                .show(childFragmentManager, "AddToCartBottomSheet")
        } else {
            showSnackbarRes(ResourceIds2.no_internet_title)
        }
    }

    /**
     * Creates the quick filter adapter on first use, because this can be called before
     * showQuickFilters; requireContext throws if the fragment is not attached.
     */
    override fun getQuickFilterItems(): List<*> {
            if (!::quickFilterAdapter.isInitialized) {
                quickFilterAdapter = QuickFilterAdapter(requireContext(), this)
            }
            return quickFilterAdapter.createDefaultFilters()
        }

    /**
     * The presenter is used here already, so it must be available by attach time; filter event
     * observation and the relevance string are set on every attach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (::algoliaManager.isInitialized) {
            algoliaManager.initQueries()
        }
        presenter.observeFilterEvents()
        presenterReleasedOnDetach = true
        presenter.setAlgoliaRelevance(resources.getString(ResourceIds2.search_relevance))

        // navigationTree becomes the second argument of the screen-view event in onViewCreated;
        // when it is null or blank, showSportCategory sends its own screen view with the category
        // label.
        arguments?.let { args ->
            navigationTree = args.getString("EXTRA_NAVIGATION_TREE")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onCreateOptionsMenu to run at all, and that method is where the toolbar
        // bundle is posted again.
        setHasOptionsMenu(true)
        scrollStateHolder = ScrollStateHolder(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Posts the current toolbarBundle, which may still be empty if no category has been shown
        // yet.
        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("UPDATE_TOOLBAR", toolbarBundle))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Binding lives from here until onDestroyView sets it to null; callbacks that arrive in
        // between use binding?. and simply do nothing when it is null.
        binding = ProductDetailBinding3.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Runs on every resume, so margins, the gender label and the filter count are recomputed from
     * the presenter, and the quick filter adapter is reattached to reviewList if it exists.
     */
    override fun onResume() {
        super.onResume()
        val marginLayoutParams: ViewGroup.MarginLayoutParams?
        if (presenter.getDynamicFilterEnabled()) {
            // With the nullable cast, a missing binding yields null and setMargins is skipped; the
            // params are assigned back so the new top margin takes effect.
            marginLayoutParams = binding?.contentSection?.layoutParams as ViewGroup.MarginLayoutParams?
            marginLayoutParams?.setMargins(
                0,
                resources.getDimension(DimenIds.filter_bar_margin).toInt(),
                0,
                0
            )
            binding?.contentSection?.layoutParams = marginLayoutParams
        } else {
            // Resets the margin to zero so a margin set while dynamic filters were enabled does
            // not remain.
            marginLayoutParams = binding?.contentSection?.layoutParams as ViewGroup.MarginLayoutParams?
            marginLayoutParams?.setMargins(0, 0, 0, 0)
            binding?.contentSection?.layoutParams = marginLayoutParams
        }
        // The label comes from the presenter's selected filter; updateFilterButton then shows the
        // selected filter count.
        setGenderLabel(presenter.getSelectedFilterLabel())
        updateFilterButton()
        // The quick filter adapter outlives the view, so a recreated reviewList needs it assigned
        // again.
        if (::quickFilterAdapter.isInitialized) {
            binding?.reviewList?.adapter = quickFilterAdapter
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        scrollStateHolder.onSaveInstanceState(outState)
    }

    /**
     * A new GridLayoutManager with GRID_SPAN columns is created each time the view is created,
     * while the adapter field survives view recreation inside the same fragment instance.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { b ->
            val layoutManager = GridLayoutManager(b.imageList.context, GRID_SPAN)
            // Reusing the adapter keeps items already loaded, which lets the itemCount check below
            // show them at once instead of reloading.
            if (::adapter.isInitialized) {
                b.imageList.adapter = adapter
            } else {
                adapter = ProductsAdapter(
                    b.imageList.context,
                    this,
                    this,
                    this,
                    this,
                    GlideApp.with(this),
                    impressionTracker,
                    this,
                    this,
                    adapterClickListener,
                    addToCartHandler
                )
            }

            // Must come after the adapter exists, since the adapter is either reused or built just
            // above.
            adapter.setScrollStateHolder(scrollStateHolder)
            // Screen view uses the navigation tree from the arguments; it may be null here.
            sendEvent(
                AnalyticsEvent2.factory.screenView(
                    "Category_Products_Page",
                    navigationTree
                )
            )

            // Results of these three loads come back later through presenter callbacks such as
            // showRibbon and showFilters.
            presenter.loadRibbons()
            presenter.loadFacetConfig()
            presenter.loadFilterPositions()

            val bundle = arguments ?: Bundle()
            extraCatId = bundle.getString("extra_cat_id")

            // The click handler captures this layoutManager, so the toggle changes the manager
            // installed below.
            b.icon.setOnClickListener { clickedView -> onLayoutToggleClick(layoutManager, b, clickedView) }
            // Everything in this block, including the layout manager assignment, runs only when a
            // category id argument exists.
            extraCatId?.let { catId ->
                val applicationContext: Context? = activity?.applicationContext
                // The application context may be null if the fragment has no activity at this
                // point.
                presenter.trackCategoryWithAdId(applicationContext, catId)
                presenter.loadCategory(catId)
                configureSpanSizes(layoutManager)
                b.imageList.layoutManager = layoutManager
                b.imageList.adapter = adapter
                // itemCount > 0 only when a reused adapter still holds items, so they are shown
                // directly. Otherwise the priceSection button is disabled and a NO_FILTER reload
                // for catId is posted after 1000 ms.
                if (adapter.itemCount > 0) {
                    adapter.notifyDataSetChanged()
                    b.contentSection.visibility = View.VISIBLE
                } else {
                    disableCartButton()
                    // Handler() without an argument binds to the current thread's Looper, which is
                    // the main thread in this lifecycle method.
                    Handler().postDelayed({ reloadWithCategory(catId) }, 1000L)
                }
                // Provisional value until showSportCategory supplies the category's own id.
                categoryId = extraCatId
                // Click mapping by code: detailSection opens the gender dialog, footerSection
                // opens the sort options dialog, and priceSection opens the filter screen.
                b.detailSection.setOnClickListener { clickedView: View -> onInfoClick(clickedView) }
                b.footerSection.setOnClickListener { clickedView: View -> onViewCartClick(clickedView) }
                b.priceSection.setOnClickListener { clickedView: View -> onFilterClick(clickedView) }
                // Slide the page in from below while fading it in
                val slideInHelper = AnimationHelper(
                    AnimationType.TRANSLATEY,
                    15.0,
                    5.0,
                    (resources.displayMetrics.heightPixels / 8).toFloat(),
                    0.0f
                )
                // Fades from 0 to 1 while the slide starts one eighth of the screen height lower,
                // for example 300 px on a 2400 px tall display; both delays are 0, so the two run
                // together.
                val fadeInHelper = AnimationHelper(AnimationType.ALPHA, 10.0, 5.0, 0.0f, 1.0f)
                fadeInHelper.setDelay(0)
                slideInHelper.setDelay(0)
                fadeInHelper.animate(view)
                slideInHelper.animate(view)
            }
            // Adds a listener only when the list already has a layout manager, which is true only
            // after the category branch above ran.
            attachScrollListener()
        }
    }

    /**
     * ClickTracer.onClickEnter and onClickExit wrap the action; the finally block runs onClickExit
     * even if the action throws, and the three handlers below follow the same pattern.
     */
    private fun onLayoutToggleClick(
        layoutManager: GridLayoutManager,
        binding: ProductDetailBinding3,
        view: View?
    ) {
        ClickTracer.onClickEnter(view)
        try {
            toggleGridLayout(layoutManager, binding, view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    /**
     * Wrapper for the detailSection click that opens the gender filter dialog.
     */
    private fun onInfoClick(view: View?) {
        ClickTracer.onClickEnter(view)
        try {
            showInfoSheet(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    /**
     * Wrapper for the footerSection click that opens the sort options dialog.
     */
    private fun onViewCartClick(view: View?) {
        ClickTracer.onClickEnter(view)
        try {
            openCartSheet(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    /**
     * Wrapper for the priceSection click that opens the filter screen.
     */
    private fun onFilterClick(view: View?) {
        ClickTracer.onClickEnter(view)
        try {
            openFilterScreen(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    /**
     * Logs a select-promotion event for the tapped card. When the card list or the card's name is
     * null, the name falls back to "categoryBannerfloor", and position must be a valid index
     * whenever the list is non-null.
     */
    override fun showDefaultBanner(
        wcmsCategoryDefaultBanner: WCMSCategoryDefaultBanner,
        position: Int
    ) {
        val analytics = arguments?.getParcelable<Analytics>("EXTRA_ST_ANALYTICS")
        val factory = AnalyticsEvent2.factory
        factory.selectPromotion(
            wcmsCategoryDefaultBanner.id,
            wcmsCategoryDefaultBanner.name,
            wcmsCategoryDefaultBanner.categoryBannerCardList?.get(position)?.name
                ?: "categoryBannerfloor",
            position,
            analytics
        ).let { logFirebaseEvent(it) }
    }

    /**
     * A null list leaves reviewList untouched and an empty list hides it. A non-empty list gets a
     * horizontal LinearLayoutManager (orientation 0) and the adapter, and enableCartButton runs in
     * every case.
     */
    override fun showQuickFilters(dto: AlgoliaSearchResponse) {
        val quickFilterList = dto.quickFilterList
        if (quickFilterList != null) {
            val isEmpty = quickFilterList.isEmpty()
            if (!isEmpty) {
                binding?.reviewList?.let { reviewList ->
                    val context = reviewList.context
                    reviewList.layoutManager = LinearLayoutManager(context, 0, false)
                    if (!::quickFilterAdapter.isInitialized) {
                        quickFilterAdapter = QuickFilterAdapter(requireContext(), this)
                    }
                    reviewList.adapter = quickFilterAdapter
                    quickFilterAdapter.setQuickFilters(quickFilterList)
                }
            }
            binding?.reviewList?.visibility = if (isEmpty) View.GONE else View.VISIBLE
        }
        enableCartButton()
    }

    /**
     * Acts only when pageToLandOn is "p"; any other value makes the whole call a no-op.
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
        sportSubCategory: String?,
        sportCategory: String?,
        sportName: String?,
        isZalteRix: Boolean?,
        floorName: String?
    ) {
        val bundle = Bundle()
        if (pageToLandOn == "p") {
            // The shopping tool value is built only when a type is present, for example value
            // "Running" and data "M1" give "Category_Products_Page - Running - M1"; otherwise it
            // stays null.
            val value = if (!analytics?.shoppingToolType.isNullOrBlank()) {
                "Category_Products_Page - ${analytics?.shoppingToolValue.orEmpty()} - $data"
            } else {
                null
            }
            val stAnalytics = Analytics(
                shoppingToolType = analytics?.shoppingToolType,
                shoppingToolValue = value
            )
            // The floor heading is preferred, with bannerType as the fallback; the same rule fills
            // productClick and EXTRA_PAGE_NAME below.
            val pageName = floorHeading ?: bannerType
            val clickAnalytics = Analytics(
                productName = bannerName,
                itemID = data,
                itemBrandName = brand,
                screenName = "Product Page",
                categoryName = sportCategory,
                index = creativeSlot,
                slashedPrice = oldPrice,
                sellingPrice = price,
                floorHeading = pageName
            )
            // Two separate events are sent: productSelected through trackEvent and productClick
            // through logFirebaseEvent.
            trackEvent(AnalyticsEvent.productSelected(clickAnalytics))
            logFirebaseEvent(
                AnalyticsEvent2.factory.productClick(
                    data,
                    bannerName,
                    itemBrand = brand,
                    price = price,
                    index = creativeSlot,
                    discount = discountPercent,
                    pageName = floorHeading ?: bannerType,
                    itemCategory = sportCategory,
                    itemSubCategory = sportSubCategory
                )
            )
            // isZalteRix is nullable, so only an explicit true sends the extra click event with
            // the presenter's card number and member id.
            if (isZalteRix == true) {
                val factory = AnalyticsEvent2.factory
                factory.personalZalteRixClick(
                    "Sport Page",
                    floorHeading,
                    presenter.cardNumber,
                    presenter.memberId
                ).let { logFirebaseEvent(it) }
            }
            // Navigation is not done here; the bundle is posted as NAVIGATE_PRODUCT_DETAIL,
            // followed by a cart icon refresh.
            bundle.putString("extra_model_code", data)
            bundle.putBoolean("extra_clear_stack", false)
            bundle.putString(
                "EXTRA_PAGE_NAME",
                floorHeading ?: bannerType
            )
            bundle.putString("EXTRA_SCREEN_NAME", "Category_Products_Page")
            bundle.putParcelable("EXTRA_ST_ANALYTICS", stAnalytics)
            HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_PRODUCT_DETAIL", bundle))
            HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("UPDATE_CART_ICON"))
        }
    }

    /**
     * Deliberately empty implementation of the listener method.
     */
    override fun onItemsLoaded(items: ArrayList<Any>?) { }

    /**
     * Routes by pageTypeApp: "p" opens product detail, "c" opens another products page flagged as
     * a banner click, and "page" and "web" post NAVIGATE_TO_SOLVOVAN with their page type. Other
     * values do nothing, and a null idDataApp skips the "c", "page" and "web" branches.
     */
    override fun showBanner(banner: CategoryBanner) {
        val bundle = Bundle()

        when (banner.pageTypeApp) {
            "p" -> {
                bundle.putString("extra_model_code", banner.idDataApp)
                bundle.putString("EXTRA_SCREEN_NAME", "Home_Search_Page")
                HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_PRODUCT_DETAIL", bundle))
            }
            "c" -> {
                banner.idDataApp?.let { catId ->
                    bundle.putString("extra_cat_id", catId)
                    bundle.putBoolean("extra_banner_click", true)
                    HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_ALGOLIA_PRODUCTS", bundle))
                }
            }
            "page" -> {
                banner.idDataApp?.let { slug ->
                    bundle.putString("slug", slug)
                    bundle.putString("EXTRA_PAGE_TYPE", "page")
                    HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_TO_SOLVOVAN", bundle))
                }
            }
            "web" -> {
                // With no connection, a snackbar is shown, an event is sent for logged-in members,
                // and return ends the method before any navigation.
                if (!AppUtils.isNetworkConnected(context)) {
                    val message = getString(ResourceIds2.no_internet_message)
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
                banner.idDataApp?.let { slug ->
                    bundle.putString("slug", slug)
                    bundle.putString("EXTRA_PAGE_TYPE", "web")
                    HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_TO_SOLVOVAN", bundle))
                }
            }
        }
    }

    /**
     * Appends a further page, while onProductsLoaded replaces everything; the generic cast is
     * unchecked, so the elements must really be AlgoliaSearchResponse.
     */
    override fun showList(productList: List<*>) {
        adapter.appendItems(productList as List<AlgoliaSearchResponse>)
    }

    /**
     * The cast requires an actual ArrayList instance. A call with a static
     * ArrayList<CategoryBanner> argument resolves to the more specific showBanners overload below
     * instead.
     */
    override fun showBanners(videos: List<*>) {
        adapter.setBannerItems(videos as ArrayList<CategoryBanner>)
    }

    /**
     * The header shows only when dto is non-null and all three fields are non-blank; otherwise it
     * falls through to hide the header section.
     */
    override fun showCategory(dto: CategoryWebModel?) {
        if (dto != null && !dto.pageTypeApp.isNullOrBlank() &&
            !dto.howToChooseName.isNullOrBlank() &&
            !dto.howToChooseButton.isNullOrBlank()
        ) {
            setViewsVisibility(View.VISIBLE, binding?.headerSection)
            binding?.priceText?.text = dto.howToChooseName
            binding?.originalPriceText?.let { buttonText ->
                buttonText.text = dto.howToChooseButton
                // "youtube" puts the play icon on the left of the button; any other page type
                // clears the compound drawables so an earlier icon does not remain.
                if (dto.pageTypeApp == "youtube") {
                    buttonText.setCompoundDrawablesWithIntrinsicBounds(
                        DrawableIds.play_video,
                        0,
                        0,
                        0
                    )
                } else {
                    buttonText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
            binding?.originalPriceText?.setOnClickListener { clickedView: View -> onBannerClick(dto, clickedView) }
            return
        }
        setViewsVisibility(View.GONE, binding?.headerSection)
    }

    /**
     * Wraps the header button click in ClickTracer enter and exit.
     */
    private fun onBannerClick(banner: CategoryWebModel, view: View?) {
        ClickTracer.onClickEnter(view)
        try {
            onBannerNavigate(banner, view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    /**
     * Only the banner's page type and data are used; the view is ignored.
     */
    private fun onBannerNavigate(banner: CategoryWebModel, view: View?) {
        openHowToChoose(banner.pageTypeApp, banner.idDataApp)
    }

    /**
     * "web" opens data in a custom tab after the same network check used by showBanner; "youtube"
     * with data posts the player navigation; any other type does nothing.
     */
    private fun openHowToChoose(pageToLandOn: String?, data: String?) {
        val bundle = Bundle()
        if (pageToLandOn == "web") {
            if (!AppUtils.isNetworkConnected(context)) {
                val message = getString(ResourceIds2.no_internet_message)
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
            if (data != null) {
                AppUtils.openInCustomTab(context, data)
            }
        } else if (pageToLandOn == "youtube" && data != null) {
            bundle.putString("extra_youtube_url", data)
            HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_TO_YOUTUBE_PLAYER", bundle))
            HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("UPDATE_CART_ICON"))
        }
    }

    /**
     * Publishes a snapshot of the visible range for impression tracking. Positions default to 0
     * without a layout manager, and the items are copied into a new ArrayList so later adapter
     * changes do not alter the published list.
     */
    private fun trackImpressions(recyclerView: RecyclerView?) {
        val linearLayoutManager: LinearLayoutManager? = recyclerView?.layoutManager as GridLayoutManager?
        val firstVisiblePosition = linearLayoutManager?.findFirstVisibleItemPosition() ?: 0
        val lastVisiblePosition = linearLayoutManager?.findLastVisibleItemPosition() ?: 0
        impressionTracker.publish(
            ImpressionModel(
                layoutManager = linearLayoutManager,
                firstVisibleItemPosition = firstVisiblePosition,
                lastVisibleItemPosition = lastVisiblePosition,
                algoliaResponseList = ArrayList(adapter.getItems()),
                trackedViews = presenter.getWeakCache() as WeakHashMap<Int, Boolean>,
                bannerType = categoryLabel.orEmpty(),
                screenName = "Category Page",
                analytics = arguments?.getParcelable<Analytics>("EXTRA_ST_ANALYTICS")
            )
        )
    }

    /**
     * Called from the delayed reload in onViewCreated and runs a query for the given category with
     * no extra filter.
     */
    private fun reloadWithCategory(categoryId: String) {
        presenter.applyFilters(
            algoliaManager,
            categoryId,
            FilterType.NO_FILTER
        )
    }

    /**
     * Posts to the main looper; the null and empty check runs when the delay expires, not when the
     * call is made.
     */
    private fun postChildCategories(response: AlgoliaSearchResponse?, delay: Long) {
        Handler(Looper.getMainLooper()).postDelayed({
            if (response != null && !response.childCatList.isNullOrEmpty()) {
                adapter.updateChildCategories(response)
            }
        }, delay)
    }

    /**
     * Re-applies the stored child categories after 1500 ms, and only when a response with children
     * has been received.
     */
    private fun refreshChildCategories() {
        if (::searchResponse.isInitialized && !searchResponse.childCatList.isNullOrEmpty()) {
            postChildCategories(searchResponse, 1500L)
        }
    }

    /**
     * Shows the selected count in the label together with the active icon, for example 3 selected
     * gives "<filter label> (3)"; 0 gives the plain label and the inactive icon.
     */
    private fun updateFilterButton() {
        val selectedFilterCount = presenter.countSelectedFilters()
        binding?.discountText?.let {
            val filterLabel = getString(ResourceIds2.filter)
            it.text = if (selectedFilterCount > 0) "$filterLabel ($selectedFilterCount)" else filterLabel
        }

        binding?.discountText?.setCompoundDrawablesWithIntrinsicBounds(
            if (selectedFilterCount > 0) DrawableIds.filter_active else DrawableIds.filter_inactive,
            0, 0, 0
        )
    }

    /**
     * Clears recommendations first. With no child categories in the adapter, it asks the presenter
     * to load them, which leads to onChildCategoriesLoaded; otherwise it re-applies the stored
     * ones and loads the default banners.
     */
    override fun showResults() {
        adapter.clearRecommendations()
        if (adapter.isChildCategoryEmpty()) {
            loadCategory()
        } else if (::searchResponse.isInitialized) {
            val list = searchResponse.childCatList
            if (!list.isNullOrEmpty()) {
                adapter.updateChildCategories(searchResponse)
                presenter.loadDefaultBanners()
            }
        }
    }

    /**
     * Same child-category handling as showResults, but the recommendations are added to the
     * adapter rather than cleared; a null response skips only that step.
     */
    override fun onZalteRixLoaded(zalteRix: AlgoliaSearchResponse?, hasPositionMinusOne: Boolean) {
        zalteRix?.let {
            adapter.updateRecommendations(it, hasPositionMinusOne)
        }
        if (adapter.isChildCategoryEmpty()) {
            loadCategory()
        } else if (::searchResponse.isInitialized) {
            val list = searchResponse.childCatList
            if (!list.isNullOrEmpty()) {
                adapter.updateChildCategories(searchResponse)
                presenter.loadDefaultBanners()
            }
        }
    }

    /**
     * Does nothing without a category id; otherwise the result arrives in onChildCategoriesLoaded.
     */
    private fun loadCategory() {
        extraCatId?.let { presenter.loadChildCategories(it) }
    }

    /**
     * A null dto keeps the previous response, and hits are forwarded as the selected child
     * categories regardless.
     */
    override fun showSearchResults(dto: AlgoliaSearchResponse?, hits: ArrayList<*>) {
        if (dto != null) searchResponse = dto
        presenter.setSelectedChildCategories(hits as List<SportCategory?>)
    }

    /**
     * Replaces the items first; an empty result clears the adapter, shows the empty state and
     * stops, so none of the steps below run.
     */
    override fun onProductsLoaded(products: ArrayList<*>) {
        adapter.replaceItems(products as List<AlgoliaSearchResponse>)
        if (products.isEmpty()) {
            adapter.clearAll()
            hideLoadingState()
            return
        }
        val bundle = arguments
        if (bundle != null) {
            // The recent search is saved only when the fragment was opened with a search query,
            // using the first adapter item, which must be an AlgoliaSearchResponse for the cast.
            val query = bundle.getString("extra_search_query")
            if (query != null) {
                val firstItem = adapter.getItems()[0]
                presenter.saveRecentSearch(
                    firstItem as AlgoliaSearchResponse,
                    query,
                    arguments?.getString("EXTRA_PAGE_TYPE") ?: "",
                    extraCatId ?: ""
                )
            }
        }
        // Decides between recommendations and plain results before the content is revealed 400 ms
        // later.
        applyDefaultFeed()
        binding?.contentSection?.postDelayed({ showContent() }, 400L)
        binding?.tagSection?.visibility = View.GONE
        binding?.imageList?.visibility = View.VISIBLE
        // Scrolls the list and the action bar back to the top so the new result set starts at its
        // first item.
        binding?.imageList?.scrollToPosition(0)
        binding?.actionBar?.scrollTo(0, 0)
        // Clearing the cache and posting onListLaidOut lets the impression snapshot run after the
        // new items have been laid out.
        presenter.getWeakCache().clear()
        binding?.imageList?.post { onListLaidOut() }
        updateFilterButton()
    }

    private fun onListLaidOut() = trackImpressions(binding?.imageList)

    /**
     * Used for the empty result: content and header are hidden and the animation already set on
     * successAnimation plays.
     */
    fun hideLoadingState() {
        binding?.contentSection?.visibility = View.GONE
        binding?.headerSection?.visibility = View.GONE
        binding?.successAnimation?.playAnimation()
    }

    override fun refreshAdapter() = adapter.notifyDataSetChanged()

    override fun getProducts(): List<*> = adapter.getItems()

    /**
     * Pushes the current facets into the query for the known category, then reloads facet counts
     * only when the network is available; otherwise a generic error is shown.
     */
    override fun refreshSearch() {
        val facetsWithQuery = presenter.getFacetsWithQuery()
        val categoryId = categoryId
        if (categoryId != null) {
            presenter.setQuerySearch(facetsWithQuery, categoryId)
        }
        if (isNetworkAvailable()) {
            presenter.loadFacetCounts(algoliaManager, false)
        } else {
            showGenericError()
        }
    }

    /**
     * Clears the pending flag and reloads facet counts.
     */
    override fun reloadFirstPage() {
        pendingReload = false
        presenter.loadFacetCounts(algoliaManager, false)
    }

    /**
     * If values are already selected, only the label is refreshed. No facets disables the gender
     * button. More than one value in the first facet keeps it clickable. A single value equal to
     * gender_none hides it, and any other single value is auto-selected and shown, for example
     * [Women].
     */
    override fun showFilters(facets: ArrayList<*>) {
        if (!presenter.getQuerySearch().selectedFilterValues.isEmpty()) {
            setGenderLabel(presenter.getSelectedFilterLabel())
            return
        }
        if (facets.isEmpty()) {
            setGenderLabel(translateKey("gender_id_en"))
            disableBottomButton()
            return
        }
        val filterValues = presenter.getFacetValuesFor(facets[0] as FacetName)
        // filterValues.size > 1 already implies a non-empty list, so two or more values take this
        // branch.
        if (filterValues != null && filterValues.isNotEmpty() && filterValues.size > 1) {
            setGenderLabel(translateKey("gender_id_en"))
            binding?.detailSection?.isClickable = true
        } else {
            if (filterValues != null && filterValues.isNotEmpty()) {
                val first = filterValues[0] as FacetValue?
                if (first?.name == getString(ResourceIds2.gender_none)) {
                    hideBottomButton()
                    return
                }
            }
            (filterValues?.firstOrNull() as FacetValue?)?.let {
                presenter.getQuerySearch().selectedFilterValues.add(it)
            }
            setGenderLabel((filterValues?.firstOrNull() as FacetValue?)?.name)
            binding?.detailSection?.isClickable = false
        }
    }

    /**
     * A null dto keeps the previous response; the filter button is enabled only when children
     * exist, while default banners are requested in every case.
     */
    override fun onChildCategoriesLoaded(dto: AlgoliaSearchResponse?) {
        dto?.let {
            searchResponse = it
        }
        if (::searchResponse.isInitialized) {
            val children = searchResponse.childCatList
            if (!children.isNullOrEmpty()) {
                adapter.updateChildCategoryList(searchResponse)
                enableCartButton()
            }
        }
        presenter.loadDefaultBanners()
    }

    /**
     * The quick filter tap goes to the presenter, which runs the query through the search manager.
     */
    override fun onFavouriteToggled(quickFilter: QuickFilter) {
        presenter.onQuickFilterClicked(quickFilter, algoliaManager)
    }

    override fun getTitle(): String? = categoryLabel

    override fun getExtraCatId(): String? = extraCatId

    /**
     * The list is stored before the dismissed check so a later fade-in can still consult it;
     * dismissal is read from AppUtils.
     */
    override fun showRibbon(ribbons: List<*>) {
        ribbonList = ribbons
        if (AppUtils.isRibbonDismissed()) {
            binding?.ribbon?.visibility = View.GONE
            setRibbonVisible(false)
            return
        }
        binding?.ribbon?.alpha = 1f
        binding?.ribbon?.visibility = View.VISIBLE
        setRibbonVisible(true)
        binding?.ribbon?.showRibbons(
            context,
            ribbons as List<RibbonData>,
            object : RibbonView.RibbonClickListener {
                // Closing marks the ribbon dismissed through AppUtils, hides it and clears the
                // presenter's weak cache.
                override fun onCloseClicked() {
                    presenter.getWeakCache().clear()
                    AppUtils.setRibbonDismissed(true)
                    binding?.ribbon?.visibility = View.GONE
                }

                // Routes "c" to another products page, "page" to NAVIGATE_TO_SOLVOVAN and "web" to
                // a custom tab; other page types are ignored.
                override fun onRibbonClicked(pageType: String?, id: String?) {
                    val bundle = Bundle()
                    when (pageType) {
                        "c" -> {
                            bundle.putString("extra_cat_id", id)
                            HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_ALGOLIA_PRODUCTS", bundle))
                        }
                        "page" -> {
                            bundle.putString("slug", id)
                            HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_TO_SOLVOVAN", bundle))
                        }
                        "web" -> AppUtils.openInCustomTab(context, id)
                    }
                }
            }
        )
    }

    /**
     * Read by RibbonScrollListener to decide between fading out and fading in.
     */
    fun isRibbonVisible(): Boolean = ribbonVisible

    fun setRibbonVisible(visible: Boolean) {
        ribbonVisible = visible
    }

    /**
     * Converts the string into a FilterType and reruns the query for extraCatId. For a
     * gender-based category it also refreshes the label and re-applies child categories after 1500
     * ms.
     */
    override fun onFilterTypeChanged(filterType: String) {
        presenter.applyFilters(
            algoliaManager,
            extraCatId,
            FacetFilterHelper.filterTypeOf(filterType)
        )
        val filter = tesseractFilter
        if (!filter.isNullOrBlank() && filter.contains(translateKey("gender_id_en"), true)) {
            setGenderLabel(presenter.getSelectedFilterLabel())
            refreshChildCategories()
        }
    }

    /**
     * A non-null category sets the ids, query params, button states and toolbar. A null one
     * disables the filter button, hides the gender button and loads default banners.
     */
    override fun showSportCategory(category: SportCategory?) {
        category?.let {
            categoryId = it.id
            tesseractFilter = it.tesseractFilter
            categoryId?.let { categoryId ->
                presenter.setQueryParams(categoryId, tesseractFilter, "AlgoliaProductsFragment")
            }
            presenter.setQueryParams(
                it.id,
                it.tesseractFilter,
                "AlgoliaProductsFragment"
            )
            // A non-blank filter enables the priceSection filter button; a blank one leaves its
            // current state unchanged.
            if (!it.tesseractFilter.isNullOrBlank()) {
                enableCartButton()
            }
            // The gender button shows only when the category filter mentions the gender key; every
            // other case hides it.
            if (!it.tesseractFilter.isNullOrBlank()) {
                if (it.tesseractFilter.contains(translateKey("gender_id_en"), true)) {
                    showBottomButton()
                } else {
                    hideBottomButton()
                }
            } else {
                hideBottomButton()
            }

            val label = it.label
            categoryLabel = label
            // The toolbar bundle is updated in place, so a later onCreateOptionsMenu posts the
            // same title and tag again.
            toolbarBundle.putString("title", label ?: "")
            toolbarBundle.putInt("extra_tag", ResourceIds.category_products_tag)
            HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("UPDATE_TOOLBAR", toolbarBundle))
            HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("UPDATE_CART_ICON"))
            // A screen view is sent here only when no navigation tree was given, because otherwise
            // onViewCreated already sent one with it.
            if (navigationTree.isNullOrBlank()) {
                sendEvent(
                    AnalyticsEvent2.factory.screenView(
                        "Category_Products_Page",
                        categoryLabel
                    )
                )
            }
        } ?: run {
            disableCartButton()
            hideBottomButton()
            presenter.loadDefaultBanners()
        }
    }

    /**
     * With an active session, the card is added only if its model code is not yet in the locally
     * stored wishlist codes; a null context or an existing entry does nothing. Without a session,
     * LoginActivity is started for a result.
     */
    override fun onClickHomePageModelCardWishlistIcon(
        wishlistModelCard: HomePageResponse.ModelCard,
        position: Int,
        type: String,
        analytics: Analytics?
    ) {
        if (presenter.isSessionActive) {
            val stored = context?.let { ctx ->
                AppUtils.loadWishlistModelCodes(ctx).filter { modelCode ->
                    modelCode == wishlistModelCard.modelcode
                }
            }
            if (stored != null && stored.isEmpty()) {
                val result = ArrayList<String>()
                // Starts from the analytics passed in the arguments, or an empty Analytics, and
                // fills in the sort index and the current filter string.
                val stAnalytics = arguments?.getParcelable<Analytics>("EXTRA_ST_ANALYTICS") ?: Analytics()
                stAnalytics.sort = presenter.getIndexName()
                stAnalytics.pageListFilterType = presenter.getQuerySearch().getAlgoliaFilterString(
                    presenter.getQuerySearch().selectedFilters
                )
                stAnalytics.productName = wishlistModelCard.productName
                stAnalytics.shoppingToolValue = arguments?.getString("EXTRA_SHOPPING_TOOL_VALUE")
                stAnalytics.itemID = wishlistModelCard.modelcode
                stAnalytics.itemBrandName = wishlistModelCard.brand
                // Non-numeric prices become 0.0, for example "12.5" gives 12.5 and "abc" gives
                // 0.0.
                stAnalytics.price = wishlistModelCard.sellingPrice?.toDoubleOrNull() ?: 0.0
                stAnalytics.screenName = "Category_Products_Page"
                stAnalytics.slashedPrice = wishlistModelCard.originalPrice
                wishlistModelCard.modelcode?.let { result.add(it) }
                presenter.addToWishlist(
                    result,
                    "HomeModelCard",
                    position,
                    stAnalytics
                )
            }
        } else {
            startActivityForResult(
                LoginActivity.buildIntent(
                    context,
                    false,
                    screenName = "Product Page"
                ),
                9
            )
        }
    }

    /**
     * Sends the category product event and the product click events, records an index click when a
     * query id exists, then posts navigation to product detail.
     */
    override fun onProductItemSelected(item: AlgoliaSearchResponse, position: Int) {
        val factory = AnalyticsEvent2.factory

        factory.selectedCategoryProduct(
            item.modelId.orEmpty(),
            item.productName
        ).let { sendEvent(it) }

        // Each price is truncated before subtracting, for example 99.9 and 79.5 give 99 − 79 = 20.
        val discount = item.slashedPrice.toInt() - item.price.toInt()

        val analytics = Analytics(
            productName = item.productName,
            itemID = item.modelId,
            itemBrandName = item.brand,
            screenName = "Product Page",
            categoryName = categoryLabel,
            index = position,
            slashedPrice = item.slashedPrice.toString(),
            sellingPrice = item.price.toString(),
            floorHeading = "Category Page"
        )

        trackEvent(AnalyticsEvent.productSelected(analytics))
        logFirebaseEvent(
            AnalyticsEvent2.factory.productClick(
                item.modelId,
                item.productName,
                categoryLabel,
                item.brand,
                item.price.toString(),
                position,
                discount = discount.toString(),
                pageName = "Category Page"
            )
        )

        if (!item.queryId.isNullOrBlank()) {
            // The position sent is one-based, so the first item (index 0) is reported as 1.
            algoliaManager.trackClick(item.queryId, item.modelId, position + 1, item.relevance, false)
        }

        val extras = Bundle().apply {
            putString("extra_model_code", item.modelId)
            putDouble("price", item.price)
            putString("extra_algolia_query_id", item.queryId)
            // The index name is converted with AppUtils.getSearchSortKey before it is passed on,
            // together with the query id, so product detail can refer to the same search.
            putString("extra_algolia_index_name", AppUtils.getSearchSortKey(presenter.getIndexName(), false))
            putString("EXTRA_PAGE_NAME", "Category Page")
            putString("EXTRA_SCREEN_NAME", "Category_Products_Page")
            putParcelable("EXTRA_ST_ANALYTICS", arguments?.getParcelable("EXTRA_ST_ANALYTICS"))
        }
        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_PRODUCT_DETAIL", extras))
        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("UPDATE_CART_ICON"))
    }

    /**
     * Same flow as the model card wishlist handler, but built from a search hit and also filling
     * in category and discount.
     */
    override fun onWishlistToggle(item: AlgoliaSearchResponse, position: Int) {
        if (presenter.isSessionActive) {
            val stored = context?.let { ctx ->
                AppUtils.loadWishlistModelCodes(ctx).filter { it == item.modelId }
            }

            if (stored != null && stored.isEmpty()) {
                val modelIds = ArrayList<String>()
                item.modelId?.let { modelIds.add(it) }
                val sort = arguments?.getParcelable<Analytics>("EXTRA_ST_ANALYTICS") ?: Analytics()
                sort.sort = presenter.getIndexName()
                sort.pageListFilterType = presenter.getQuerySearch().getAlgoliaFilterString(
                    presenter.getQuerySearch().selectedFilters
                )
                sort.productName = item.productName
                sort.shoppingToolValue = arguments?.getString("EXTRA_SHOPPING_TOOL_VALUE")
                sort.itemID = item.modelId
                sort.itemBrandName = item.brand
                sort.price = item.price
                sort.categoryName = item.category
                sort.screenName = "Category_Products_Page"
                sort.discount = item.discountPercentage.toString()
                sort.slashedPrice = item.slashedPrice.toString()
                presenter.addToWishlist(
                    modelIds,
                    "",
                    position,
                    sort
                )
            }
        } else {
            startActivityForResult(
                LoginActivity.buildIntent(
                    context,
                    false,
                    screenName = "Product Page"
                ),
                9
            )
        }
    }

    /**
     * The unchecked cast requires the list to hold Strings; nothing is saved without a context.
     */
    override fun saveRecentModels(modelIds: ArrayList<*>) {
        context?.let { AppUtils.saveWishlistModels(modelIds as ArrayList<String>, it) }
    }

    /**
     * Clearing the filters for a position is handled entirely by the presenter.
     */
    override fun onPositionSelected(position: Int) = presenter.clearFiltersForPosition(position)

    override fun resetFilterView(id: Int) = adapter.resetFilters(id)

    /**
     * Marks the filter item at position as selected or not in the adapter.
     */
    override fun setFilterEnabled(enabled: Boolean, position: Int) {
        adapter.setItemSelected(enabled, position)
    }

    /**
     * Redraws the changed row and highlights the added model among the recommendations.
     */
    override fun onAddedToCart(index: Int, result: String) {
        showToastMessage(resources.getString(ResourceIds2.cart_updated))
        adapter.notifyItemChanged(index)
        adapter.highlightRecoModel(result)
    }

    /**
     * Reruns the query for extraCatId using the CHILD_CATEGORY filter type.
     */
    override fun onChildCategoryClick() {
        presenter.applyFilters(
            algoliaManager,
            extraCatId,
            FilterType.CHILD_CATEGORY
        )
    }

    /**
     * Chosen over the List<*> overload for ArrayList<CategoryBanner> arguments; it only asks the
     * presenter to load the video banners.
     */
    override fun showBanners(childItems: ArrayList<CategoryBanner>) {
        presenter.loadVideoBanners(childItems)
    }

    /**
     * Selection state is managed by the presenter, which receives both lists and the tapped
     * position.
     */
    override fun onCategoryClick(selectedList: ArrayList<SportCategory>, originalList: ArrayList<SportCategory>, pos: Int) {
        presenter.toggleChildCategory(selectedList, originalList, pos)
    }

    /**
     * The facets are reset before the query search is put into the bundle, so the filter screen
     * receives the reset state.
     */
    override fun onShowAllClicked(facetName: FacetName) {
        presenter.resetFacets()
        val sort = Bundle().apply {
            putParcelable("extra_query_search", presenter.getQuerySearch())
            putString("extra_facet_name_selected", facetName.name)
        }
        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_FILTER", sort))
        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("UPDATE_CART_ICON"))
    }

    /**
     * The whole list is refreshed regardless of the position and model id given.
     */
    override fun onModelUpdated(position: Int, modelID: String) = adapter.notifyDataSetChanged()

    /**
     * The variant sheet opens only for a non-empty list.
     */
    override fun onVariantsSelected(colors: ArrayList<AlgoliaModel>?) {
        if (!colors.isNullOrEmpty()) {
            SelreVioFragment.newInstanceWithProductColors(colors, null).show(
                childFragmentManager,
                SelreVioFragment.getTag()
            )
        }
    }

    override fun showMessage() {
        showSnackbar(this.getString(ResourceIds2.generic_message))
    }

    /**
     * Both arguments are forced non-null with !!, so a null facet or value throws
     * NullPointerException.
     */
    override fun onFacetValueChanged(facetName: FacetName?, value: FacetValue?, position: Int) {
        presenter.selectFacetValue(facetName!!, value!!, position)
    }

    fun isPendingReload(): Boolean = pendingReload

    /**
     * The dialog is built from the presenter's gender query but shown only while the fragment is
     * neither being removed nor detached.
     */
    private fun showInfoSheet(view: View?) {
        val dialog = GenderFilterDialog.newInstance(presenter.getGenderQuerySearch())
        if (!isRemoving && !isDetached) {
            dialog.show(childFragmentManager, "AlgoliaProductsFragment")
        }
    }

    /**
     * Shows the sort dialog with the current index name; it returns early if the presenter reports
     * no attached view.
     */
    private fun openCartSheet(view: View?) {
        if (!isViewAttached()) return

        SortOptionsDialog.newInstance(presenter.getIndexName())
            .show(childFragmentManager, SortOptionsDialog.TAG)
        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("UPDATE_CART_ICON"))
    }

    /**
     * Query params are refreshed from the current category before the query search is put into the
     * arguments for the filter screen.
     */
    private fun openFilterScreen(view: View?) {
        val categoryId = this.categoryId
        categoryId?.let {
            presenter.setQueryParams(it, tesseractFilter, "AlgoliaProductsFragment")
        }
        val args = Bundle().apply {
            putParcelable("extra_query_search", presenter.getQuerySearch())
            putString("source", "AlgoliaProductsFragment")
        }
        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_FILTER", args))
        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("UPDATE_CART_ICON"))
    }

    /**
     * A null label clears the text.
     */
    private fun setGenderLabel(selectedGender: String?) {
        binding?.ratingText?.text = selectedGender
    }

    /**
     * Disabled means still visible but not clickable and at half opacity; hideBottomButton removes
     * the view from the layout instead.
     */
    private fun disableBottomButton() {
        binding?.detailSection?.let {
            it.isEnabled = false
            it.alpha = 0.5f
        }
    }

    /**
     * Also reverses disableBottomButton, since it sets enabled and full opacity again.
     */
    private fun showBottomButton() {
        binding?.detailSection?.let {
            it.visibility = View.VISIBLE
            it.isEnabled = true
            it.alpha = 1.0f
        }
    }

    private fun hideBottomButton() {
        binding?.detailSection?.visibility = View.GONE
    }

    /**
     * Acts on priceSection, whose click opens the filter screen.
     */
    fun enableCartButton() {
        binding?.priceSection?.let {
            it.isEnabled = true
            it.alpha = 1.0f
        }
    }

    fun disableCartButton() {
        binding?.priceSection?.let {
            it.isEnabled = false
            it.alpha = 0.5f
        }
    }

    /**
     * Recommendations are used only when no filters are selected and the default sort key matches
     * the search sort key of the current index; otherwise showResults runs.
     */
    private fun applyDefaultFeed() = if (presenter.getQuerySearch().selectedFilters.isEmpty() &&
        AppUtils.getSortKey(false) == AppUtils.getSearchSortKey(
            presenter.getQuerySearch().indexAlgolia,
            false
        )
    ) {
        // A recommendation response already held by the presenter is reused. Otherwise one is
        // requested for extraCatId, and onZalteRixLoaded follows when it arrives.
        if (presenter.getPersoRecoResponse() != null) {
            onZalteRixLoaded(
                presenter.getPersoRecoResponse(),
                presenter.getHasFloorBanner()
            )
        } else {
            presenter.loadPersoReco(extraCatId)
        }
    } else {
        showResults()
    }

    /**
     * Called once per view creation from onViewCreated, so each new RecyclerView gets exactly one
     * listener.
     */
    private fun attachScrollListener() {
        val recyclerView = binding?.imageList
        if (recyclerView != null && recyclerView.layoutManager != null) {
            val layoutManager = binding?.imageList?.layoutManager as GridLayoutManager
            recyclerView.addOnScrollListener(RibbonScrollListener(layoutManager))
        }
    }

    private fun showContent() {
        binding?.contentSection?.visibility = View.VISIBLE
    }

    /**
     * Flips the layout flag, installs a new span lookup and assigns the manager again so the spans
     * are recomputed. Items are refreshed from position 1 when the first item's view type is 50,
     * otherwise from 0.
     */
    private fun toggleGridLayout(
        layoutManager: GridLayoutManager,
        binding: ProductDetailBinding3,
        view: View?
    ) {
        gridView = !gridView
        configureSpanSizes(layoutManager)
        binding.imageList.layoutManager = layoutManager
        adapter.notifyItemRangeChanged(
            if (adapter.getItemViewType(0) != 50) 0 else 1,
            adapter.itemCount
        )
    }

    /**
     * View types in the list always get GRID_SPAN; other rows get 1 in the default mode and
     * GRID_SPAN after toggling. The layout toggle icon is updated during the lookup, and any
     * exception falls back to a span of 1.
     */
    private fun configureSpanSizes(layoutManager: GridLayoutManager) {
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                try {
                    // Banner, filter and header rows always take the full width
                    if (adapter.getItemViewType(position) != 17 &&
                        adapter.getItemViewType(position) != 50 &&
                        adapter.getItemViewType(position) != 88 &&
                        adapter.getItemViewType(position) != 149 &&
                        adapter.getItemViewType(position) != 120 &&
                        adapter.getItemViewType(position) != 257 &&
                        adapter.getItemViewType(position) != 136 &&
                        adapter.getItemViewType(position) != 136 &&
                        adapter.getItemViewType(position) != 137
                    ) {
                        if (!gridView) {
                            binding?.icon?.setBackgroundResource(DrawableIds.layout_toggle_grid)
                            return 1
                        }
                        binding?.icon?.setBackgroundResource(DrawableIds.layout_toggle_list)
                    }
                    return GRID_SPAN
                } catch (e: Exception) {
                    return 1
                }
            }
        })
    }

    /**
     * Looks up the label for the key through AppUtils.getFacetLabel; without a context no lookup
     * is done.
     */
    override fun translateKey(value: String): String {
        context?.let {
            return AppUtils.getFacetLabel(it, value)
        }
        return ""
    }

    /**
     * Hides the list, content and header and shows the no-internet title with the
     * "internet_error.json" animation.
     */
    override fun showNoNetwork() {
        ViewUtils.hideViews(
            this,
            binding?.imageList,
            binding?.contentSection,
            binding?.headerSection
        )
        binding?.titleText?.setText(ResourceIds2.no_internet_title)
        binding?.successAnimation?.setAnimation("internet_error.json")
        binding?.successAnimation?.playAnimation()
        binding?.tagSection?.visibility = View.VISIBLE
    }

    /**
     * Adds three things to EndlessScrollListener paging: impression tracking when scrolling stops,
     * and fading the ribbon out or back in.
     */
    inner class RibbonScrollListener(layoutManager: LinearLayoutManager) : EndlessScrollListener(
        layoutManager
    ) {
        /**
         * The page number comes from EndlessScrollListener and is passed on as is.
         */
        override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
            presenter.loadMore(algoliaManager, page)
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // 0 is RecyclerView.SCROLL_STATE_IDLE, so impressions are recorded once scrolling
            // stops rather than on every frame.
            if (newState == 0) {
                trackImpressions(recyclerView)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Scrolling down while the ribbon counts as visible fades it from 1 to 0, and only
            // when the fade ends is it set to GONE and the flag cleared.
            if (dy > 0 && isRibbonVisible()) {
                val animator = ObjectAnimator.ofFloat(
                    binding?.ribbon,
                    "alpha",
                    1.0f,
                    0.0f
                )
                animator.setDuration(ANIMATION_DURATION_MS)
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        binding?.ribbon?.visibility = View.GONE
                        setRibbonVisible(false)
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })
                animator.start()
            } else if (dy < 0) {
                // Scrolling up fades the ribbon back in only when item 0 is completely visible and
                // the ribbon is currently flagged hidden.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val firstPosition = layoutManager?.findFirstCompletelyVisibleItemPosition()
                if (firstPosition != null && firstPosition == 0 && !isRibbonVisible()) {
                    val animator = ObjectAnimator.ofFloat(
                        binding?.ribbon,
                        "alpha",
                        0.0f,
                        1.0f
                    )
                    animator.setDuration(ANIMATION_DURATION_MS)
                    animator.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            // The view is made visible only when ribbons were actually received
                            // and not dismissed. Otherwise only the alpha animates.
                            if (!ribbonList.isNullOrEmpty() && !AppUtils.isRibbonDismissed()) {
                                binding?.ribbon?.visibility = View.VISIBLE
                            }
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            setRibbonVisible(true)
                        }

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                    animator.start()
                }
            }
        }
    }

    companion object {

        /**
         * Number of grid columns; rows that take the full width use this span.
         */
        private const val GRID_SPAN: Int = 2

        /**
         * Length of both the ribbon fade-out and the fade-in.
         */
        private const val ANIMATION_DURATION_MS: Long = 300
    }
}
