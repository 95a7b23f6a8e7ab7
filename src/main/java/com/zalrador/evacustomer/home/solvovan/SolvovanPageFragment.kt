/*
 * Shows one content page, chosen by the "slug" argument, as a vertical list of floors drawn by
 * HomePageAdapter, with a shimmer while loading, an empty state when the page has no floors, and a
 * dismissible ribbon above the list. The presenter loads the page and its ribbons and reports back
 * through callbacks such as onHomePageLoaded, onRibbonsLoaded and onLoadError, which fill or clear
 * the adapter and switch the visible state. Taps on floor items and ribbons reach onItemClick,
 * which logs analytics and then navigates by posting events on HomeEventBus or opening a custom
 * tab. The adapter is built in onAttach and kept when the view is recreated, so the lifecycle
 * methods drive it: onCreate gives it the scroll state, onViewCreated attaches it, onDestroyView
 * detaches it, and onPause and onResume stop and restart its callbacks.
 */
package com.zalrador.evacustomer.home.solvovan

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.util.AppUtils
import app.analytics.util.MediaComponent as ImpressionTracker
import app.cart.state.AddToCartBottomSheet
import app.selrevio.SelreVioFragment
import app.home3.HomePageAdapter
import app.imaging.ImageLoader
import app.res.ColorIds
import app.res.DimenIds
import res.StringIds
import app.res.ResourceIds
import app.ui.binding.ShimmerListBinding6
import analytics2.AnalyticsEvent
import analytics2.AnalyticsEvent2
import analytics2.TrackingEvent
import scrollstate.ScrollStateHolder
import com.zalrador.evacustomer.BaseFragment
import com.zalrador.evacustomer.common.data.dto.DSMColors
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import com.zalrador.evacustomer.common.data.dto.wcms.RibbonData
import com.zalrador.evacustomer.common.view.ribbonview.RibbonView
import com.zalrador.evacustomer.home.HomeAnalytics as HomeEventBus
import com.zalrador.evacustomer.login.LoginActivity
import com.zalrador.evacustomer.purchaseflow.PurchaseFlowEventBus
import animation.AnimationHelper
import animation.AnimationType
import listeners.HomePageListener
import listeners.SearchListener
import solvovan.page.CartView
import solvovan.page.SolvovanPagePresenter
import kotlin.math.roundToInt

class SolvovanPageFragment : BaseFragment<SolvovanPagePresenter>(), CartView,
    HomePageListener, SearchListener {
    /**
     * Passed to the adapter, which calls it with a single model code; the code is wrapped in a
     * one-item list and the bottom sheet is shown on the child fragment manager, so it goes away
     * with this fragment.
     */
    private val addToCartAction: (String) -> Unit = { modelCode ->
        val bottomSheetFragment = AddToCartBottomSheet.newInstance(
            arrayListOf(modelCode),
        )
        bottomSheetFragment.show(childFragmentManager, "AddToCartBottomSheet")
    }
    /**
     * Read from the arguments in onViewCreated, and it falls back to "" when missing; the first
     * load, retry and swipe-to-refresh all pass this value to loadPageBySlug.
     */
    private var pageSlug: String = ""
    /**
     * Defaults to true. When the "header" argument is false, onViewCreated clears the content
     * layout's padding.
     */
    private var headerVisible: Boolean = true
    /**
     * Assigned in onCreateView, so any view access from the presenter callbacks is only valid
     * while a view exists.
     */
    private lateinit var binding: ShimmerListBinding6
    /**
     * Created in onAttach rather than with the view, so loaded floors survive a view rebuild and
     * onViewCreated can skip reloading when the adapter already has items.
     */
    private lateinit var homeAdapter: HomePageAdapter
    /**
     * Handed to the adapter so it can scroll this fragment's list without holding the binding
     * itself.
     */
    private val scrollToPositionAction: (Int) -> Unit = { position: Int ->
        binding.recyclerView.scrollToPosition(position)
    }
    /**
     * Holds the most recent list from onRibbonsLoaded. The scroll listener reads it before fading
     * the ribbon back in, so the ribbon stays hidden when the list is null or empty.
     */
    private var ribbons: List<RibbonData>? = null
    /**
     * Tracks whether the ribbon counts as shown. It is set back to true on every onViewCreated and
     * flipped by the scroll animations and onRibbonsLoaded.
     */
    private var ribbonIsVisible = true
    /**
     * Built in onCreate from the saved state and written back in onSaveInstanceState, so the
     * adapter's stored scroll positions survive recreation.
     */
    private lateinit var scrollStateHolder: ScrollStateHolder
    /**
     * A null or empty floor list is treated as a missing page: the adapter is cleared and the
     * not-found empty state is shown, and that state also stops the refresh spinner. Otherwise the
     * floors are submitted along with the presenter's title, and the spinner is stopped here.
     */
    override fun onHomePageLoaded(homePageResponse: List<HomePageResponse.Floor>?) {
        if (homePageResponse.isNullOrEmpty()) {
            homeAdapter.clearFloors()
            showEmptyState(true, StringIds.page_not_found, "404_not_found.json")
        } else {
            homeAdapter.submitFloors(homePageResponse, presenter.appTitle)
            binding.swipeRefresh.isRefreshing = false
        }
    }
    /**
     * Lets the presenter end the adapter's loading state without changing the floors.
     */
    override fun onReset() {
        homeAdapter.finishLoading()
    }
    /**
     * Logs a promotion-click event. When a floor has no heading, the banner type is used as the
     * list name. For example, a null heading and type "productCarousel" log "productCarousel".
     */
    private fun trackBannerClick(
        bannerType: String,
        bannerName: String?,
        creativeSlot: Int,
        promotionId: String?,
        floorHeading: String?,
        analytics: Analytics?,
    ) {
        logFirebaseEvent(
            AnalyticsEvent2.selectPromotionCreative(
                promotionId,
                bannerName,
                floorHeading ?: bannerType,
                creativeSlot,
                analytics,
            ),
        )
    }
    /**
     * Sends the landing event with the presenter's current title as the page name. The floor index
     * and the slot inside that floor come from the click.
     */
    private fun trackLandingPageEvent(
        pageToLandOn: String,
        bannerType: String,
        bannerName: String?,
        creativeSlot: Int,
        floorHeading: String?,
        parentPosition: Int,
    ) {
        sendTrackedEvent(
            TrackingEvent.solvovanPage(
                bannerType, floorHeading, pageToLandOn,
                selectionCardName = bannerName,
                selectionIndex = creativeSlot,
                floorIndex = parentPosition,
                pageName = presenter.appTitle,
            ),
        )
    }
    /**
     * Turns the loaded colour products into DSMColors entries and opens the colour picker sheet. A
     * null or empty list shows the "no colours" message instead.
     */
    override fun onItemsLoaded(colorProducts: ArrayList<Any>?) {
        if (colorProducts.isNullOrEmpty().not()) {
            val dsmColors = ArrayList<DSMColors>()
            colorProducts!!.forEach { modalCard ->
                val modelCard = modalCard as HomePageResponse.ModelCard
                val colors = DSMColors().also {
                    it.modelId = modelCard.modelcode
                    it.colorCode = modelCard.colourOptions
                    it.image = modelCard.imageMediaUrl
                }
                dsmColors.add(colors)
            }
            // Only the colour list is passed here, with algoliaModel left null.
            SelreVioFragment.newInstanceWithProductColors(
                algoliaModel = null,
                dsmColors = dsmColors,
            )
                .show(childFragmentManager, SelreVioFragment.getTag())
        } else {
            showErrorMessage(getString(StringIds.no_colors_available))
        }
    }
    /**
     * With an active session, the item is added only when its model code is not already in the
     * locally saved wishlist, so tapping a saved item does nothing. Without a session, the login
     * screen is opened instead.
     */
    override fun onClickHomePageModelCardWishlistIcon(
        wishlistModelCard: HomePageResponse.ModelCard,
        position: Int,
        type: String,
        analytics: Analytics?,
    ) {
        if (presenter.isSessionActive) {
            // Stays null when the fragment is detached. In that case the check below fails and
            // nothing is added.
            val savedProducts = context?.let {
                AppUtils.loadWishlistModelCodes(it).filter { code ->
                    code == wishlistModelCard.modelcode
                }
            }
            if (savedProducts != null && savedProducts.isEmpty()) {
                val modelCodes = ArrayList<String>()
                // A null model code leaves the list empty, but the card is still passed to the
                // presenter.
                wishlistModelCard.modelcode?.let { modelCodes.add(it) }
                presenter.addToWishlist(wishlistModelCard, modelCodes, analytics)
            }
        } else {
            val intent = LoginActivity.buildIntent(
                context,
                isFromSplash = false,
                screenName = "Product Page",
            )
            startActivityForResult(intent, 9)
        }
    }

    /**
     * Central click handler for floor items and ribbons. An optional category-listing event is
     * sent first. Then pageToLandOn picks the branch, and each branch logs its own events before
     * navigating. A null or unknown pageToLandOn matches no branch, so it only ever sends the
     * listing event.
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
        floorName: String?,
    ) {
        // This event depends only on the banner type. It is sent before, and regardless of, the
        // branch chosen below.
        if ("list" == bannerType) {
            sendEvent(
                AnalyticsEvent2.categoryListingBanner(
                    pageType = "HomePage",
                    categoryName = parentCategoryName,
                    listingName = bannerName,
                    bannerName = bannerName ?: parentCategoryName,
                ),
            )
        }

        // Created once per click. The branches that post navigation events fill it, and
        // "navigateToSports" posts it empty.
        val eventData: Bundle = Bundle()
        when (pageToLandOn) {
            "page" -> data?.let {
                // Only runs when data, the target slug, is non-null. A null slug skips both
                // tracking and navigation.
                trackBannerClick(
                    bannerType = bannerType,
                    bannerName = bannerName,
                    creativeSlot = creativeSlot,
                    promotionId = promotionId,
                    floorHeading = floorHeading,
                    analytics = analytics,
                )
                trackLandingPageEvent(
                    pageToLandOn,
                    bannerType,
                    bannerName,
                    creativeSlot,
                    floorHeading,
                    parentPosition,
                )
                eventData.putString("slug", it)
                eventData.putString("EXTRA_PAGE_TYPE", pageToLandOn)
                HomeEventBus.getInstance().post(HomeEventBus.HomeEvent("NAVIGATE_TO_SOLVOVAN", eventData))
            }
            "p" -> {
                // The product branch runs even when data is null. In that case a null model code
                // is tracked and posted to the product detail event.
                val shoppingToolType = analytics?.shoppingToolType
                // Shopping-tool value rules: if there is no tool type, the value is null.
                // Carousels and collages get a slot-based label, for example slot 3 and data "M1"
                // gives "tg-Solvovan - position-3 - M1". Personalised floors are prefixed with
                // "Solvovan".
                val shoppingToolList: String? = if (shoppingToolType.isNullOrBlank()) {
                    null
                } else {
                    when (bannerType) {
                        "productCarousel", "productCollage" -> {
                            "tg-Solvovan - position-${creativeSlot} - ${data}"
                        }
                        "persoZalteRix" -> {
                            "Solvovan - ${analytics?.shoppingToolValue ?: ""} - ${data}"
                        }
                        else -> analytics?.shoppingToolValue
                    }
                }
                // Only the tool type and the derived value are forwarded, through
                // EXTRA_ST_ANALYTICS, to the product page. The other incoming analytics fields are
                // dropped.
                val italiaAnalyticsDtoCt = Analytics(
                    shoppingToolType = analytics?.shoppingToolType,
                    shoppingToolValue = shoppingToolList,
                )
                // The prices are parsed as decimals, and a missing or unparsable price counts as 0.
                // For example, oldPrice 100 and price 80 give a discount of "20". With no oldPrice,
                // the discount is 0.
                val priceToInt = oldPrice?.toDoubleOrNull() ?: 0.0
                // roundToInt rounds halves up. For example, oldPrice "99.5" and price "80" give
                // 19.5, which becomes "20".
                val discountedPricetoInt = if (priceToInt > 0.0) price?.toDoubleOrNull() ?: 0.0 else 0.0

                // The event's shoppingToolValue and shoppingContextValue are filled from
                // sportCategory and sportSubCategory, not from the analytics object.
                logFirebaseEvent(
                    AnalyticsEvent2.selectItemWithPrice(
                        id = data,
                        name = bannerName,
                        category = presenter.appTitle,
                        brand = brand,
                        price = price,
                        position = creativeSlot,
                        discount = (priceToInt.minus(discountedPricetoInt)).roundToInt().toString(),
                        listName = floorHeading ?: bannerType,
                        shoppingToolValue = sportCategory,
                        shoppingContextValue = sportSubCategory,
                    ),
                )
                trackLandingPageEvent(
                    pageToLandOn,
                    bannerType,
                    bannerName,
                    creativeSlot,
                    floorHeading,
                    parentPosition,
                )

                // The same fallback as the promotion event: the heading, or the banner type when
                // there is none. It is also used as EXTRA_PAGE_NAME below.
                val listName = floorHeading ?: bannerType
                val clickAnalytics = Analytics(
                    productName = bannerName,
                    itemID = data,
                    itemBrandName = brand,
                    screenName = "Product Page",
                    categoryName = sportCategory,
                    index = creativeSlot,
                    slashedPrice = oldPrice,
                    sellingPrice = price,
                    floorHeading = listName,
                )
                trackEvent(AnalyticsEvent.productSelected(clickAnalytics))

                // The product detail screen receives the model code, a false clear-stack flag, the
                // list name, the fixed screen name "Solvovan" and the shopping-tool analytics
                // built above.
                val eventBundleProd = Bundle()
                eventBundleProd.putString("extra_model_code", data)
                eventBundleProd.putBoolean("extra_clear_stack", false)
                eventBundleProd.putString(
                    "EXTRA_PAGE_NAME",
                    floorHeading ?: bannerType,
                )
                eventBundleProd.putString("EXTRA_SCREEN_NAME", "Solvovan")
                eventBundleProd.putParcelable("EXTRA_ST_ANALYTICS", italiaAnalyticsDtoCt)
                HomeEventBus.getInstance().post(HomeEventBus.HomeEvent("NAVIGATE_PRODUCT_DETAIL", eventBundleProd))
            }
            "youtube" -> data?.let {
                // data holds the video URL here. Nothing is tracked or posted when it is null.
                trackBannerClick(
                    bannerType = bannerType,
                    bannerName = bannerName,
                    creativeSlot = creativeSlot,
                    promotionId = promotionId,
                    floorHeading = floorHeading,
                    analytics = analytics,
                )
                trackLandingPageEvent(
                    pageToLandOn,
                    bannerType,
                    bannerName,
                    creativeSlot,
                    floorHeading,
                    parentPosition,
                )
                eventData.putString("extra_youtube_url", it)
                HomeEventBus.getInstance().post(HomeEventBus.HomeEvent("NAVIGATE_TO_YOUTUBE_PLAYER", eventData))
            }

            "c" -> {
                // data is a category id. The incoming analytics are forwarded unchanged, unlike
                // the product branch, which rebuilds them.
                data?.let {
                    trackBannerClick(
                        bannerType = bannerType,
                        bannerName = bannerName,
                        creativeSlot = creativeSlot,
                        promotionId = promotionId,
                        floorHeading = floorHeading,
                        analytics = analytics,
                    )
                    trackLandingPageEvent(
                        pageToLandOn,
                        bannerType,
                        bannerName,
                        creativeSlot,
                        floorHeading,
                        parentPosition,
                    )
                    eventData.putString("extra_cat_id", it)
                    eventData.putParcelable("EXTRA_ST_ANALYTICS", analytics)
                    HomeEventBus.getInstance().post(HomeEventBus.HomeEvent("NAVIGATE_ALGOLIA_PRODUCTS", eventData))
                }
            }
            "cart" -> {
                // Only tracking happens for cart links. No navigation event is posted from this
                // fragment.
                trackBannerClick(
                    bannerType = bannerType,
                    bannerName = bannerName,
                    creativeSlot = creativeSlot,
                    promotionId = promotionId,
                    floorHeading = floorHeading,
                    analytics = analytics,
                )
                trackLandingPageEvent(
                    pageToLandOn,
                    bannerType,
                    bannerName,
                    creativeSlot,
                    floorHeading,
                    parentPosition,
                )
            }
            "s" -> {
                // data is the search query. It is posted with "Solvovan" as its source.
                data?.let {
                    trackBannerClick(
                        bannerType = bannerType,
                        bannerName = bannerName,
                        creativeSlot = creativeSlot,
                        promotionId = promotionId,
                        floorHeading = floorHeading,
                        analytics = analytics,
                    )
                    trackLandingPageEvent(
                        pageToLandOn,
                        bannerType,
                        bannerName,
                        creativeSlot,
                        floorHeading,
                        parentPosition,
                    )
                    eventData.putString("extra_search_query", it)
                    eventData.putString("source", "Solvovan")
                    HomeEventBus.getInstance().post(HomeEventBus.HomeEvent("ACTION_SEARCH_CLICK", eventData))
                }
            }

            "web" -> {
                // Offline, the click shows a snackbar and, for logged-in users, logs a no-internet
                // event, with no click tracking. Online, the URL in data opens in a custom tab.
                if (!AppUtils.isNetworkConnected(context)) {
                    showSnackbar(getString(StringIds.no_internet_connection))
                    if (presenter.isLoggedIn) {
                        sendEvent(AnalyticsEvent2.noInternetStore(presenter.userId.toString(), null))
                    }
                } else {
                    data?.let {
                        trackBannerClick(
                            bannerType,
                            bannerName,
                            creativeSlot,
                            promotionId,
                            floorHeading,
                            analytics,
                        )
                        trackLandingPageEvent(
                            pageToLandOn,
                            bannerType,
                            bannerName,
                            creativeSlot,
                            floorHeading,
                            parentPosition,
                        )
                        AppUtils.openInCustomTab(context, it)
                    }
                }
            }

            "orderTrack", "ordertracking" -> {
                // Both spellings land here, and only the two tracking events are sent.
                trackBannerClick(
                    bannerType,
                    bannerName,
                    creativeSlot,
                    promotionId,
                    floorHeading,
                    analytics,
                )
                trackLandingPageEvent(
                    pageToLandOn,
                    bannerType,
                    bannerName,
                    creativeSlot,
                    floorHeading,
                    parentPosition,
                )
            }

            "navigateToSports" -> {
                // Posts the shared bundle, which no branch has filled on this path, so the event
                // carries no extras.
                trackBannerClick(
                    bannerType,
                    bannerName,
                    creativeSlot,
                    promotionId,
                    floorHeading,
                    analytics,
                )
                trackLandingPageEvent(
                    pageToLandOn,
                    bannerType,
                    bannerName,
                    creativeSlot,
                    floorHeading,
                    parentPosition,
                )
                HomeEventBus.getInstance().post(HomeEventBus.HomeEvent("NAVIGATE_TO_SPORTS", eventData))
            }
        }
    }
    /**
     * Persists the new wishlist codes only while attached. The wishlist tap check reads this
     * stored list back.
     */
    override fun onWishlistModelIdsChanged(modelIDList: ArrayList<String>) {
        context?.let { AppUtils.saveWishlistModels(modelIDList, it) }
    }
    /**
     * Required by HomePageListener; floor selection does nothing on this page.
     */
    override fun onPositionSelected(floorPosition: Int) { }
    /**
     * The refresh runs on the main thread after the list's message queue reaches the 400 ms mark.
     */
    override fun refreshAdapterDelayed() {
        binding.recyclerView.postDelayed({ homeAdapter.refreshFloors() }, 400L)
    }
    /**
     * Posts the same bundle to both the home and purchase-flow buses, so both hosts receive one
     * title and set of flags.
     */
    override fun updateToolbar(appTitle: String?) {
        // Bundle.getBoolean returns false for a missing key, so this is null only when the
        // fragment has no arguments. In that case the flag is left out of the bundle.
        val isBottomNavVisible = arguments?.getBoolean("EXTRA_NO_BOTTOM_NAV_BAR")
        val eventData = Bundle()
        eventData.putString("title", appTitle)
        eventData.putString("toolbarTitle", appTitle)
        eventData.putString("TOOLBAR_TAG", "SolvovanPageFragment")
        isBottomNavVisible?.let { eventData.putBoolean("EXTRA_NO_BOTTOM_NAV_BAR", isBottomNavVisible) }
        // cart_menu is copied only when arguments exist, and it defaults to false if the key is
        // absent.
        arguments?.let { eventData.putBoolean("cart_menu", it.getBoolean("cart_menu")) }
        eventData.putInt("extra_tag", ResourceIds.pageDestination)
        HomeEventBus.getInstance().post(HomeEventBus.HomeEvent("UPDATE_TOOLBAR", eventData))
        PurchaseFlowEventBus.getInstance().post(PurchaseFlowEventBus.FlowEvent("update_toolbar", eventData))
    }
    /**
     * Search callbacks do nothing on this page.
     */
    override fun onQuerySubmitted(deepLinkUrl: String?, unitId: String?) { }
    override fun onKeywordSelected(unitId: String?) { }

    /**
     * The list is stored even when the ribbon stays hidden, so the scroll listener can still check
     * it later.
     */
    override fun onRibbonsLoaded(ribbonList: List<RibbonData>) {
        ribbons = ribbonList
        // A dismissal saved through AppUtils wins over new data. The ribbon is hidden and no click
        // listener is bound.
        if (AppUtils.isRibbonDismissed()) {
            binding.ribbon.visibility = View.GONE
            ribbonIsVisible = false
            return
        }
        // Alpha is reset because a scroll fade may have left the view fully transparent.
        binding.ribbon.alpha = 1f
        binding.ribbon.visibility = View.VISIBLE
        ribbonIsVisible = true
        binding.ribbon.showRibbons(context, ribbonList, object : RibbonView.RibbonClickListener {
            override fun onRibbonClicked(pageType: String?, id: String?) {
                // Ribbon taps reuse the floor click path with empty tracking fields. The empty
                // banner type means the category-listing event never fires, and analytics is null,
                // so a product ribbon forwards no shopping-tool data.
                onItemClick(
                    pageToLandOn = pageType,
                    data = id,
                    bannerType = "",
                    bannerName = null,
                    creativeSlot = 0,
                    price = null,
                    oldPrice = null,
                    stickerType = null,
                    rating = null,
                    promotionId = null,
                    floorHeading = null,
                    parentPosition = 0,
                    discountPercent = null,
                    parentCategoryName = null,
                    analytics = null,
                    brand = null,
                    page = null,
                    sportSubCategory = null,
                    sportCategory = null,
                    sportName = null,
                    isZalteRix = false,
                    floorName = null,
                )
            }

            // Saves the dismissal, so later onRibbonsLoaded calls and the scroll fade-in keep the
            // ribbon hidden.
            override fun onCloseClicked() {

                presenter.warmUpCache()
                AppUtils.setRibbonDismissed(true)
                binding.ribbon.visibility = View.GONE
            }
        })
    }
    /**
     * The if expression starts or stops the shimmer animation and also yields the visibility to
     * set.
     */
    override fun setLoading(show: Boolean) {
        binding.shimmerLayout.visibility = if (show) {
            binding.shimmerLayout.startShimmer()
            View.VISIBLE
        } else {
            binding.shimmerLayout.stopShimmer()
            View.GONE
        }
    }
    /**
     * Clears the floors so no stale page stays on screen behind the error snackbar.
     */
    override fun onLoadError() {
        val message = resources.getString(StringIds.something_went_wrong)
        showSnackbar(message)
        homeAdapter.clearFloors()
    }
    /**
     * impressionTracker must be assigned before this runs, because reading an unset lateinit
     * property here throws. The adapter also receives this fragment as both of its listeners.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        homeAdapter = HomePageAdapter(
            context,
            ImageLoader.with(context),
            this,
            this,
            impressionTracker,
            null,
            scrollToPositionAction,
            addToCartAction,
        )
    }
    /**
     * Has to be set from outside before attach, since onAttach passes it to the adapter.
     */
    lateinit var impressionTracker: ImpressionTracker
    /**
     * Runs after onAttach, so the adapter already exists when it receives the scroll state rebuilt
     * from savedInstanceState.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scrollStateHolder = ScrollStateHolder(savedInstanceState)
        homeAdapter.setScrollStateHolder(scrollStateHolder)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Not attached to the container here; the fragment manager adds the returned root.
        binding = ShimmerListBinding6.inflate(inflater, container, false)
        return binding.root
    }
    override fun onDestroyView() {
        // Detaching the kept adapter ends its banner timers; onViewCreated attaches it again.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }
    /**
     * Paired with onResume, which restarts the hero countdowns that this stops.
     */
    override fun onPause() {
        super.onPause()
        homeAdapter.cancelPendingCallbacks()
    }
    /**
     * The isInitialized check guards the countdown restart. The margin below is recomputed on
     * every resume, so a change in presenter.isEnabled takes effect without rebuilding the view.
     */
    override fun onResume() {
        super.onResume()
        if (this::homeAdapter.isInitialized) {
            homeAdapter.startHeroCountdowns()
        }
        if (presenter.isEnabled) {
            val params = binding.swipeRefresh.layoutParams as ViewGroup.MarginLayoutParams
            // getDimension gives pixels as a float, and toInt truncates any fraction.
            params.setMargins(0, resources.getDimension(DimenIds.swipe_refresh_top_margin).toInt(), 0, 0)
            binding.swipeRefresh.layoutParams = params
        } else {
            val params = binding.swipeRefresh.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, 0, 0, 0)
            binding.swipeRefresh.layoutParams = params
        }
    }
    /**
     * Writes the holder's scroll positions into outState, which onCreate reads on recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        scrollStateHolder.saveState(outState)
    }
    /**
     * Each start restarts the presenter and reloads ribbons, so the ribbon state is refreshed
     * every time the fragment becomes visible.
     */
    override fun onStart() {
        super.onStart()
        presenterReleasedOnDetach = true
        presenter.start()
        presenter.loadRibbons()
    }
    /**
     * The page is fetched here only when the kept adapter is empty, so a rebuilt view reuses the
     * floors that are already loaded.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a bottom bar, the list's padding is removed.
        if (arguments?.getBoolean("EXTRA_NO_BOTTOM_NAV_BAR") == true) {
            binding.recyclerView.setPadding(0, 0, 0, 0)
        }
        super.onViewCreated(view, savedInstanceState)
        // Starts the view offset by one eighth of the screen height, for example 200 px on a 1600
        // px display, and slides it to 0 while the fade takes alpha from 0 to 1.
        val rightEntrance = AnimationHelper(
            AnimationType.TRANSLATEX, 15.0, 5.0, (resources.displayMetrics.heightPixels / 8).toFloat(), 0f,
        )
        val fade = AnimationHelper(AnimationType.ALPHA, 10.0, 5.0, 0.0f, 1.0f)
        fade.setDelay(0)
        rightEntrance.setDelay(0)
        fade.animate(view)
        rightEntrance.animate(view)
        // The toolbar is updated only when the presenter already has a non-blank title.
        if (!presenter.appTitle.isNullOrBlank()) updateToolbar(presenter.appTitle)
        // getString with a default returns "" for a missing key. The elvis operator covers the
        // case where there are no arguments at all.
        pageSlug = arguments?.getString("slug", "") ?: ""
        headerVisible = arguments?.getBoolean("header", true) ?: true
        if (!headerVisible) binding.contentLayout.setPadding(0, 0, 0, 0)
        binding.recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        if (this::homeAdapter.isInitialized) {
            binding.recyclerView.adapter = homeAdapter
        }
        // Shows the shimmer and loads with false. Swipe-to-refresh passes true, and retry repeats
        // this same false load.
        if (homeAdapter.itemCount <= 0) {
            setLoading(true)
            presenter.loadPageBySlug(false, pageSlug)
        }
        binding.swipeRefresh.setColorSchemeResources(ColorIds.refresh_primary, ColorIds.refresh_secondary)
        binding.swipeRefresh.setOnRefreshListener {
            presenter.loadPageBySlug(true, pageSlug)
        }
        // Hides the empty state before reloading, so only the shimmer is visible until the
        // presenter answers.
        binding.retryButton.setOnClickListener {
            setLoading(true)
            binding.emptyContainer.visibility = View.GONE
            presenter.loadPageBySlug(false, pageSlug)
        }
        // The ribbon is treated as shown on each new view, so the first downward scroll fades it
        // out.
        ribbonIsVisible = true

        // Fades the ribbon out when scrolling down and back in once the list is back at the top
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Visible floors are reported only once scrolling stops, not on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    val firstVisiblePos = layoutManager?.findFirstVisibleItemPosition() ?: -1
                    val lastVisiblePos = layoutManager?.findLastVisibleItemPosition() ?: -1
                    // Both positions are -1 when the list has no laid-out items, and the report is
                    // skipped then.
                    if (firstVisiblePos > -1 && lastVisiblePos > -1) {
                        homeAdapter.trackVisibleFloors(recyclerView, firstVisiblePos, lastVisiblePos)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Any downward movement while the ribbon is shown fades it out over 300 ms. The
                // flag changes only when the fade ends, so the ribbon counts as visible until
                // then.
                if (dy > 0 && ribbonIsVisible) {
                    val hideAnim = ObjectAnimator.ofFloat(binding.ribbon, "alpha", 1f, 0f)
                    hideAnim.duration = 300
                    hideAnim.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            binding.ribbon.visibility = View.GONE
                            ribbonIsVisible = false
                        }
                    })
                    hideAnim.start()
                } else if (dy < 0) {
                    // Fades back in only on an upward scroll that has reached item 0, and only
                    // when the ribbon is hidden.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    val firstVisibleItem = layoutManager?.findFirstVisibleItemPosition()
                    if (firstVisibleItem != null && firstVisibleItem == 0 && !ribbonIsVisible) {
                        val showAnim = ObjectAnimator.ofFloat(binding.ribbon, "alpha", 0f, 1f)
                        showAnim.duration = 300
                        showAnim.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationStart(animation: Animator) {
                                // Checked when the fade starts. If there are no ribbons or they
                                // were dismissed, the view goes back to GONE, so the fade-in has
                                // no visible effect.
                                if (ribbons.isNullOrEmpty() || AppUtils.isRibbonDismissed()) {
                                    binding.ribbon.visibility = View.GONE
                                    ribbonIsVisible = false
                                } else {
                                    ribbonIsVisible = true
                                    binding.ribbon.visibility = View.VISIBLE
                                }
                            }
                        })
                        showAnim.start()
                    }
                }
            }
        })
    }
    /**
     * Switches between the empty container and the list. Showing the empty state fills its message
     * and animation and also stops the refresh spinner.
     */
    override fun showEmptyState(show: Boolean, msg: Int, animationName: String) {
        binding.emptyContainer.visibility = if (show) {
            binding.messageText.text = getString(msg)
            binding.emptyAnimation.apply {
                setAnimation(animationName)
            }
            View.VISIBLE
        } else View.GONE
        // The list is hidden whenever the empty state shows, and shown again when it is cleared.
        binding.recyclerView.visibility =
            if (show) {
                binding.swipeRefresh.isRefreshing = false
                View.GONE
            } else View.VISIBLE
    }
    companion object
}
