/*
 * Hosts the home screen's vertical list of floors and connects it to a presenter, a list adapter
 * and CleverTap display units. The adapter is built in onAttach and outlives each view, so
 * onViewCreated fetches the home page only when the adapter is still empty. The presenter calls
 * back into the view methods here (floors, ribbons, notice, empty state, banner cards), and each
 * one forwards its data to the adapter or the binding. Clicks come back from the adapter through
 * the listener methods, which log analytics and post navigation events on the HomeAnalytics bus
 * instead of navigating directly. A flag shared between the scroll listener and two animator
 * listeners fades the ribbon out on downward scrolls and back in at the top.
 */
package com.zalrador.evacustomer.home.homePage

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home3.HomePageAdapter
import app.cart.state.AddToCartBottomSheet
import app.selrevio.SelreVioFragment
import com.fentavio.peltedor.Story
import com.fentavio.peltedor.StoryGroup
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit
import com.zalrador.evacustomer.App
import com.zalrador.evacustomer.BaseFragment
import com.zalrador.evacustomer.common.data.dto.DSMColors
import com.zalrador.evacustomer.common.data.dto.GenericAppSettingResponse
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.peltedor.StoryData
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import com.zalrador.evacustomer.common.data.dto.wcms.RibbonData
import com.zalrador.evacustomer.common.view.noticeview.CustomNoticeView
import com.zalrador.evacustomer.common.view.ribbonview.RibbonView
import com.zalrador.evacustomer.home.HomeActivity
import com.zalrador.evacustomer.home.HomeAnalytics
import com.zalrador.evacustomer.login.LoginActivity
import databinding.ListScreenBinding
import com.clevertap.android.sdk.displayunits.DisplayUnitListener
import app.home2.CategoryBannerView
import app.home2.HomePresenter
import app.imaging.ImageLoader
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import listeners.HomePageListener
import listeners.SearchListener
import app.res.ColorIds
import app.res.ResourceIds2
import scrollstate.ScrollStateHolder
import analytics.AnalyticsEvent
import analytics2.AnalyticsEvent as ProductEvent
import analytics2.TrackingEvent
import app.analytics.util.AppUtils
import app.analytics.util.MediaComponent as ImpressionTracker
import javax.inject.Inject

/**
 * The adapter receives this fragment as several of its listener roles, so its clicks, tracked
 * cards, story actions and keyword events all end up in the override methods below.
 */
class HomePageFragment : BaseFragment<HomePresenter>(), CategoryBannerView, SearchListener, HomePageAdapter.OnItemClickListener, HomePageListener, DisplayUnitListener {
    /**
     * Read in onAttach when the adapter is built, so it has to be injected by the time that line
     * runs.
     */
    @Inject
    lateinit var impressionTracker: ImpressionTracker
    /**
     * Created in onAttach and kept while the view is destroyed and recreated, which is why
     * onViewCreated can re-attach it and skip reloading when it already holds items.
     */
    private lateinit var homePageAdapter: HomePageAdapter
    /**
     * Built from the saved instance state in onCreate and handed to the adapter there.
     */
    private lateinit var scrollStateHolder: ScrollStateHolder
    /**
     * Non-null only between onCreateView and onDestroyView, which is why every view access goes
     * through a safe call.
     */
    private var binding: ListScreenBinding? = null
    /**
     * Obtained in onAttach; every use goes through a safe call, so a null instance simply skips
     * display-unit work.
     */
    private var cleverTapInstance: CleverTapAPI? = null
    private var firstLoad: Boolean = true
    /**
     * Set by showRibbons and read by ShowAnimationListener to decide whether a fade-in should
     * actually reveal the ribbon.
     */
    private var ribbonList: List<RibbonData>? = null

    /**
     * Opens the add-to-cart sheet for the given model code.
     */
    private val addToCartAction: (String) -> Unit = { modelCode ->
        if (isNetworkAvailable()) {
            AddToCartBottomSheet.newInstance(arrayListOf(modelCode)).show(childFragmentManager, "AddToCartBottomSheet")
        } else {
            showSnackbarRes(ResourceIds2.network_error)
        }
    }

    /**
     * At the start of a fade-in, it shows the ribbon only if ribbons were received and the ribbon
     * has not been dismissed. Otherwise it keeps the ribbon hidden and clears the shared flag, so
     * a later upward scroll to the top tries again.
     */
    class ShowAnimationListener(private val fragment: HomePageFragment, private val ref: Ref.BooleanRef) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            if (!fragment.ribbonList.isNullOrEmpty() && !AppUtils.isRibbonDismissed()) {
                fragment.binding?.ribbonView?.visibility = View.VISIBLE
                ref.element = true
            } else {
                fragment.binding?.ribbonView?.visibility = View.GONE
                ref.element = false
            }
        }
    }

    /**
     * It hides the ribbon only once the fade-out has finished and then clears the shared flag,
     * which lets an upward scroll trigger the fade-in.
     */
    class HideAnimationListener(private val fragment: HomePageFragment, private val ref: Ref.BooleanRef) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            fragment.binding?.ribbonView?.visibility = View.GONE
            ref.element = false
        }
    }

    /**
     * Without an active presenter session the adapter is left untouched.
     */
    private fun refreshAdapterIfLoaded() {
        if (!presenter.isSessionActive) return
        homePageAdapter.refresh()
    }

    /**
     * Picks up the story and group ids that onStoryGroupAction stored, then removes them so they
     * are applied once; a missing key becomes 0.
     */
    private fun applyStoryArguments() {
        findNavController().currentBackStackEntry?.savedStateHandle?.let { handle ->
            val storyID = handle.get<Int>("STORYID") ?: 0
            val storyGroupID = handle.get<Int>("STORYGROUPID") ?: 0
            handle.remove<Int>("STORYID")
            handle.remove<Int>("STORYGROUPID")
            homePageAdapter.setStoryIds(storyID, storyGroupID)
        }
    }

    /**
     * A null instance, or no units, leaves the adapter as it is.
     */
    private fun loadCleverTapUnits() {
        val ctUnits = cleverTapInstance?.allDisplayUnits
        ctUnits?.let { if (it.isNotEmpty()) { setAdapterItems(it) } }
    }


    private fun setAdapterItems(ctData: ArrayList<CleverTapDisplayUnit>) {
        // The adapter receives a new list holding the same units, not the caller's list object.
        homePageAdapter.insertNativeDisplay(ArrayList(ctData))
    }

    private fun updateStoryData() {
        // A StoryData built from fixed values is given to the adapter each time floors load.
        var data = StoryData(null, null, null, 0, 0, 0, 86)
        homePageAdapter.setStoryData(data)
    }

    /**
     * Shows list of app ribbons on top of the panel
     */
    override fun showRibbons(ribbonList: List<RibbonData>) {
        // Stored before showing, because the scroll-driven fade-in consults this list.
        this.ribbonList = ribbonList
        binding?.ribbonView?.visibility = View.VISIBLE
        binding?.ribbonView?.showRibbons(context, ribbonList, object : RibbonView.RibbonClickListener {
            override fun onRibbonClicked(pageType: String?, id: String?) {
                // A ribbon click reuses onItemClick with an empty banner type, slot and floor
                // position 0 and no analytics. The empty banner type keeps the category banner
                // event from firing, and only the page type and id decide the destination.
                onItemClick(pageType, id, "", null, 0, null, null, null, null, null, null, 0, null, null, null, null, null, null, null, null, false, null)
            }

            override fun onCloseClicked() {
                // Besides the presenter call, the persisted dismissed flag keeps
                // ShowAnimationListener from showing the ribbon again on later scrolls.
                presenter.dismissRibbon()
                AppUtils.setRibbonDismissed(true)
                binding?.ribbonView?.visibility = View.GONE
            }
        })
    }

    /**
     * showAppNotice shows a notice in the home page
     * @param genericAppSettingResponse response object
     */
    override fun showAppNotice(genericAppSettingResponse: GenericAppSettingResponse) {
        // The notice appears only when the settings response asks for it and nobody is logged in;
        // in every other case it is hidden.
        if (genericAppSettingResponse.shouldShow && !presenter.isUserLoggedIn()) {
            binding?.noticeView?.visibility = View.VISIBLE
            // Load notice view with a callback that gets triggered when the user acts on the notice
            binding?.noticeView?.showNotice(genericAppSettingResponse, clickListener = object : CustomNoticeView.ClickListener {
                override fun onClick() {
                    presenter.setWishlistEnabled(true)
                }
            })
        } else {
            binding?.noticeView?.visibility = View.GONE
        }
    }

    override fun onHomePageLoaded(homePageResponse: List<HomePageResponse.Floor>?) {
        // A non-empty list replaces the floors, stops the pull-to-refresh spinner, resets story
        // data and re-inserts CleverTap units after the new floors. A null or empty list clears
        // the floors and shows the empty state with its animation.
        if (!homePageResponse.isNullOrEmpty()) {
            homePageAdapter.submitFloors(homePageResponse, presenter.memberName)
            binding?.refreshLayout?.isRefreshing = false
            updateStoryData()
            loadCleverTapUnits()
        } else {
            homePageAdapter.clearFloors()
            showEmptyOrError(true, ResourceIds2.home_page_empty, "404_not_found.json")
        }
    }

    override fun persistModelIds(modelIDList: ArrayList<String>) {
        // Nothing is saved while the fragment has no context.
        context?.let { AppUtils.saveWishlistModels(modelIDList, it) }
    }

    /**
     * Handles the wishlist icon click.
     * The model is only added when it is not stored in the wishlist yet; without a session the login screen is opened.
     */
    override fun onClickHomePageModelCardWishlistIcon(wishlistModelCard: HomePageResponse.ModelCard, position: Int, type: String, analytics: Analytics?) {
        if (presenter.isSessionActive) {
            // This holds the stored codes equal to the card's code, or null when there is no
            // context. With stored ["A","B"] and card "B", it gives ["B"], and nothing is added.
            val mcodes = context?.let { AppUtils.loadWishlistModelCodes(it).filter { it == wishlistModelCard.modelcode }.toMutableList() }
            if (mcodes != null && mcodes.isEmpty()) {
                val selMCode: ArrayList<String> = ArrayList()
                // A card without a model code sends an empty list to the presenter.
                wishlistModelCard.modelcode?.let { selMCode.add(it) }
                presenter.addToWishlist(selMCode, analytics)
            }
        } else {
            val intent = LoginActivity.buildIntent(context, false, screenName = "Home Page")
            startActivityForResult(intent, 9)
        }
    }

    override fun resetAdapter() {
        homePageAdapter.clearFloors()
    }

    /**
     * Dispatches on the page type. Most branches log a select-promotion event and a tracked
     * homepage event, then post a navigation event whose Bundle carries the destination id.
     * Unknown page types do nothing beyond the list banner event.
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
        // Runs before the dispatch, so it is sent even when the web branch later returns for lack
        // of network. With no banner name, the parent category name is used for both name fields.
        if (bannerType == "list") sendEvent(AnalyticsEvent.categoryListingBanner("HomePage", parentCategoryName, bannerName, bannerName ?: parentCategoryName))
        val navArguments = Bundle()
        when (pageToLandOn) {
            "web" -> {
                // The web branch needs connectivity. When offline, it shows an error and, for
                // logged-in users, logs a no-internet event, then returns without any promotion
                // analytics or navigation.
                if (!AppUtils.isNetworkConnected(context)) {
                    showErrorMessage(getString(ResourceIds2.no_internet_connection))
                    if (presenter.isLoggedIn) {
                        sendEvent(AnalyticsEvent.noInternetStore(presenter.memberName, null))
                    }
                    return
                } else {
                    // With null data nothing is logged or posted.
                    if (data != null) {
                        // The event location falls back to the banner type when the floor has no
                        // heading; the other branches follow the same rule.
                        logFirebaseEvent(AnalyticsEvent.selectPromotionCreative(promotionId, bannerName, floorHeading ?: bannerType, creativeSlot, analytics))
                        sendTrackedEvent(TrackingEvent.homepage(bannerType, floorHeading, pageToLandOn, productName = bannerName, selectionIndex = creativeSlot, floorIndex = parentPosition))
                        navArguments.putString("slug", data)
                        navArguments.putString("EXTRA_PAGE_TYPE", "web")
                        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_TO_SOLVOVAN", navArguments))
                    }
                }
            }
            "page" -> {
                // Same as the web branch but without the connectivity check.
                if (data != null) {
                    logFirebaseEvent(AnalyticsEvent.selectPromotionCreative(promotionId, bannerName, floorHeading ?: bannerType, creativeSlot, analytics))
                    sendTrackedEvent(TrackingEvent.homepage(bannerType, floorHeading, pageToLandOn, productName = bannerName, selectionIndex = creativeSlot, floorIndex = parentPosition))
                    navArguments.putString("slug", data)
                    navArguments.putString("EXTRA_PAGE_TYPE", "page")
                    HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_TO_SOLVOVAN", navArguments))
                }
            }
            "p" -> {
                val getAnalyticsData = Analytics(
                    shoppingToolType = analytics?.shoppingToolType,
                    shoppingToolValue = when {
                        analytics?.shoppingToolType.isNullOrBlank() -> null
                        bannerType == "productCollage"
                                || bannerType == "productCarousel" -> "tg-HomePage - position-$creativeSlot - $data"
                        bannerType == "persoZalteRix" -> "HomePage - ${analytics?.shoppingToolValue ?: ""} - $data"
                        else -> analytics?.shoppingToolValue
                    }
                )
                // Discount is old price minus price, each taken as 0 when null, empty or not a
                // number; old price 1000 and price 800 give 200. With no old price, it is 0.
                val oldPriceValue = oldPrice?.toDoubleOrNull() ?: 0.0
                val discount = (if (oldPriceValue > 0.0) oldPriceValue - (price?.toDoubleOrNull() ?: 0.0) else 0.0).roundToInt()
                // This product record feeds the product-selected event, while getAnalyticsData
                // travels to the detail screen in the bundle.
                val productAnalytics = Analytics(
                    productName = bannerName,
                    itemID = data,
                    itemBrandName = brand,
                    screenName = "Home Page",
                    categoryName = sportCategory,
                    index = creativeSlot,
                    slashedPrice = oldPrice,
                    sellingPrice = price,
                    floorHeading = floorHeading ?: bannerType
                )
                trackEvent(ProductEvent.productSelected(productAnalytics))
                // The discount is sent as a whole number string, for example "200".
                logFirebaseEvent(AnalyticsEvent.selectItem(data, bannerName, brandName = brand, productPrice = price, index = creativeSlot, discountPrice = discount.toString(), location = floorHeading ?: bannerType, productCategory = sportCategory, productSubCategory = sportSubCategory))
                sendTrackedEvent(TrackingEvent.homepage(bannerType, floorHeading, pageToLandOn, data, bannerName, selectionIndex = creativeSlot, floorIndex = parentPosition))
                // A null flag counts as false.
                if (isZalteRix == true) {
                    logFirebaseEvent(AnalyticsEvent.personalZalteRixClick("Home Page", floorName, presenter.cardNumber, presenter.memberId))
                }
                // The detail screen receives the model code, the floor heading (or banner type) as
                // page name, and the rebuilt shopping tool analytics.
                navArguments.putString("extra_model_code", data)
                navArguments.putBoolean("extra_clear_stack", false)
                navArguments.putString("EXTRA_PAGE_NAME", floorHeading ?: bannerType)
                navArguments.putString("EXTRA_SCREEN_NAME", "HomePage")
                navArguments.putParcelable("EXTRA_ST_ANALYTICS", getAnalyticsData)
                HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_PRODUCT_DETAIL", navArguments))
            }
            "c" -> {
                if (data != null) {
                    logFirebaseEvent(AnalyticsEvent.selectPromotionCreative(promotionId, bannerName, floorHeading ?: bannerType, creativeSlot, analytics))
                    sendTrackedEvent(TrackingEvent.homepage(bannerType, floorHeading, pageToLandOn, productName = bannerName, selectionIndex = creativeSlot, floorIndex = parentPosition))
                    // Unlike the product branch, the incoming analytics are passed on unchanged.
                    navArguments.putString("extra_cat_id", data)
                    navArguments.putParcelable("EXTRA_ST_ANALYTICS", analytics)
                    HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_ALGOLIA_PRODUCTS", navArguments))
                }
            }
            "s" -> {
                if (data != null) {
                    logFirebaseEvent(AnalyticsEvent.selectPromotionCreative(promotionId, bannerName, floorHeading ?: bannerType, creativeSlot, analytics))
                    sendTrackedEvent(TrackingEvent.homepage(bannerType, floorHeading, pageToLandOn, productName = bannerName, selectionIndex = creativeSlot, floorIndex = parentPosition))
                    // The data is used as the search query, tagged with HomePage as its source.
                    navArguments.putString("extra_search_query", data)
                    navArguments.putString("source", "HomePage")
                    HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("ACTION_SEARCH_CLICK", navArguments))
                }
            }
            "youtube" -> {
                if (data != null) {
                    logFirebaseEvent(AnalyticsEvent.selectPromotionCreative(promotionId, bannerName, floorHeading ?: bannerType, creativeSlot, analytics))
                    sendTrackedEvent(TrackingEvent.homepage(bannerType, floorHeading, pageToLandOn, productName = bannerName, selectionIndex = creativeSlot, floorIndex = parentPosition))
                    navArguments.putString("extra_youtube_url", data)
                    HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_TO_YOUTUBE_PLAYER", navArguments))
                }
            }
            "ordertracking", "cart", "orderTrack" -> {
                logFirebaseEvent(AnalyticsEvent.selectPromotionCreative(promotionId, bannerName, floorHeading ?: bannerType, creativeSlot, analytics))
                sendTrackedEvent(TrackingEvent.homepage(bannerType, floorHeading, pageToLandOn, productName = bannerName, selectionIndex = creativeSlot, floorIndex = parentPosition))
            }
            "navigateToSports" -> {
                logFirebaseEvent(AnalyticsEvent.selectPromotionCreative(promotionId, bannerName, floorHeading ?: bannerType, creativeSlot, analytics))
                sendTrackedEvent(TrackingEvent.homepage(bannerType, floorHeading, pageToLandOn, productName = bannerName, selectionIndex = creativeSlot, floorIndex = parentPosition))
                // The bundle is posted empty, since no argument is put for this page type.
                HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_TO_SPORTS", navArguments))

            }
        }
    }

    /**
     * Follows the same page-type dispatch as onItemClick without any analytics. Only the web,
     * page, product and category types are handled, and any other value is ignored.
     */
    override fun onCategoryBannerCardClick(categoryBanner: HomePageResponse.CategoryBannerCard) {
        val navArguments = Bundle()
        when (categoryBanner.pageTypeApp) {
            "web" -> {
                // Offline handling matches onItemClick: error, event for logged-in users, and no
                // navigation.
                if (!AppUtils.isNetworkConnected(context)) {
                    showErrorMessage(getString(ResourceIds2.no_internet_connection))
                    if (presenter.isLoggedIn) {
                        sendEvent(AnalyticsEvent.noInternetStore(presenter.memberName, null))
                    }
                    return
                } else {
                    if (categoryBanner.idDataApp != null) {
                        navArguments.putString("slug", categoryBanner.idDataApp)
                        navArguments.putString("EXTRA_PAGE_TYPE", "web")
                        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_TO_SOLVOVAN", navArguments))
                    }
                }
            }
            "page" -> {
                if (categoryBanner.idDataApp != null) {
                    navArguments.putString("slug", categoryBanner.idDataApp)
                    navArguments.putString("EXTRA_PAGE_TYPE", "page")
                    HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_TO_SOLVOVAN", navArguments))
                }
            }
            "p" -> {
                navArguments.putString("extra_model_code", categoryBanner.idDataApp)
                // The screen name differs from the one onItemClick sends for products.
                navArguments.putString("EXTRA_SCREEN_NAME", "Home_Search_Page")
                HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_PRODUCT_DETAIL", navArguments))
            }
            "c" -> {
                if (categoryBanner.idDataApp != null) {
                    navArguments.putString("extra_cat_id", categoryBanner.idDataApp)
                    HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_ALGOLIA_PRODUCTS", navArguments))
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The adapter is built once per attach with this fragment in three listener roles and with
        // the add-to-cart lambda. Later callbacks rely on it already existing.
        homePageAdapter = HomePageAdapter(context, ImageLoader.with(context), this, this, impressionTracker, this, onAction = addToCartAction )
        // RecyclerView rejects this call once the adapter has observers, so it has to happen
        // before the adapter is set on the list in onViewCreated.
        homePageAdapter.setHasStableIds(true)
        // The instance may be null; every later use goes through a safe call.
        cleverTapInstance = CleverTapAPI.getDefaultInstance(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs after onAttach, so the adapter exists to receive the holder.
        scrollStateHolder = ScrollStateHolder(savedInstanceState)
        homePageAdapter.setScrollStateHolder(scrollStateHolder)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ListScreenBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so it is detached from the RecyclerView before the
        // binding is dropped and does not keep the old list.
        binding?.recyclerView?.adapter = null
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Pending adapter callbacks are cancelled while paused; onResume starts the hero
        // countdowns again.
        homePageAdapter.cancelPendingCallbacks()
    }

    override fun onResume() {
        super.onResume()
        if (::homePageAdapter.isInitialized) {
            homePageAdapter.startHeroCountdowns()
        }
        // Registered on every resume, so updates arrive through onDisplayUnitsLoaded.
        cleverTapInstance?.setDisplayUnitListener(this)
        loadCleverTapUnits()
        // An empty adapter is left for onViewCreated's load instead of being refreshed.
        if (homePageAdapter.itemCount > 0) {
            refreshAdapterIfLoaded()
        }
        // Asks listeners on the bus to refresh the wishlist icon each time the screen resumes.
        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("REFRESH_WISHLIST_ICON", null))
        // A global one-shot flag: when set, the presenter refreshes once and the flag is cleared.
        if (App.Toggle.enabled) {
            presenter.refreshOnResume()
            App.Toggle.enabled = false
        }
    }

    override fun onStart() {
        super.onStart()
        presenterReleasedOnDetach = true
        presenter.start()
        presenter.subscribeToEvents()
        // Runs on every start, so story ids stored before leaving are applied when the screen
        // comes back.
        applyStoryArguments()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sendEvent(AnalyticsEvent.screenView("HomePage"))
        presenter.loadAdvertisingId(activity?.applicationContext)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        if (::homePageAdapter.isInitialized) {
            binding?.recyclerView?.itemAnimator = null
            binding?.recyclerView?.adapter = homePageAdapter
        }
        presenter.loadAppSettings()
        presenter.loadRibbons()
        // The home page is fetched only for an empty adapter. After a back navigation the retained
        // floors are shown without shimmer or a new request.
        if (homePageAdapter.itemCount <= 0) {
            setLoadingState(true)
            presenter.loadHomePage(false)
        }
        binding?.refreshLayout?.setColorSchemeResources(ColorIds.refresh_primary, ColorIds.refresh_secondary)
        // Pull-to-refresh passes true, while the retry button passes false and hides the
        // empty-state layout behind the shimmer.
        binding?.refreshLayout?.setOnRefreshListener {
            presenter.loadHomePage(true)
        }
        binding?.actionButton?.setOnClickListener {
            setLoadingState(true)
            binding?.contentLayout?.visibility = View.GONE
            presenter.loadHomePage(false)
        }
        // The flag shared with the animator listeners starts true because the ribbon is assumed
        // visible; it is cleared only at the end of a fade-out or by a fade-in that finds nothing
        // to show.
        val ribbonVisible = Ref.BooleanRef()
        ribbonVisible.element = true
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling stops, the visible range is reported for floor tracking. It is
                // skipped when either end is NO_POSITION (-1), for example in an empty list.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    val pivotFirst = layoutManager?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
                    val pivotLast = layoutManager?.findLastVisibleItemPosition() ?: RecyclerView.NO_POSITION
                    if (pivotFirst > RecyclerView.NO_POSITION && pivotLast > RecyclerView.NO_POSITION) {
                        homePageAdapter.trackVisibleFloors(recyclerView, pivotFirst, pivotLast)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Any downward scroll while the ribbon counts as visible starts a 300 ms fade-out;
                // HideAnimationListener hides it and clears the flag at the end.
                if (dy > 0 && ribbonVisible.element) {
                    val hideAnimator = ObjectAnimator.ofFloat(binding?.ribbonView, "alpha", 1.0f, 0.0f)
                    hideAnimator.duration = 300
                    hideAnimator.addListener(HideAnimationListener(this@HomePageFragment, ribbonVisible))
                    hideAnimator.start()
                } else if (dy < 0) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    val pivotFirst = layoutManager?.findFirstCompletelyVisibleItemPosition()
                    // Fading back in needs an upward scroll with the first item fully visible and
                    // the ribbon currently hidden.
                    if (pivotFirst != null && pivotFirst == 0 && !ribbonVisible.element) {
                        val showAnimator = ObjectAnimator.ofFloat(binding?.ribbonView, "alpha", 0.0f, 1.0f)
                        showAnimator.duration = 300
                        showAnimator.addListener(ShowAnimationListener(this@HomePageFragment, ribbonVisible))
                        showAnimator.start()
                    }
                }
            }
        })
    }

    /**
     * Showing starts the shimmer; hiding stops it and also ends any pull-to-refresh spinner.
     */
    override fun setLoadingState(show: Boolean) {
        binding?.shimmerView?.apply {
            visibility = if (show) { binding?.shimmerView?.startShimmer()
                View.VISIBLE
            } else { binding?.shimmerView?.stopShimmer()
                binding?.refreshLayout?.isRefreshing = false
                View.GONE
            }
        }
    }

    override fun showRefreshError() {
        showErrorMessage(resources.getString(ResourceIds2.refresh_failed))
        // After the error message the adapter redraws its current floors.
        homePageAdapter.refresh()
    }

    /**
     * Scrolls the list back to the top
     */
    override fun scrollToTopOnLayout() {
        binding?.recyclerView?.post { binding?.recyclerView?.scrollToPosition(0) }
    }

    override fun onItemsLoaded(imageList: ArrayList<*>?) {
        // The list is cast to model cards without a check. Each card becomes a DSMColors entry of
        // model code, colour options and image for the colour sheet.
        @Suppress("UNCHECKED_CAST") val colorProducts = imageList as ArrayList<HomePageResponse.ModelCard>?
        if (colorProducts.isNullOrEmpty()) {
            showSnackbar(getString(ResourceIds2.no_color_options))
        } else {
            val dsmColorsList = ArrayList<DSMColors>()
            for (product in colorProducts) {
                val dsmColors = DSMColors()
                dsmColors.modelId = product.modelcode
                dsmColors.colorCode = product.colourOptions
                dsmColors.image = product.imageMediaUrl
                dsmColorsList.add(dsmColors)
            }

            val selreVioFragment =
                SelreVioFragment.newInstanceWithProductColors(
                    null,
                    dsmColorsList
                )
            selreVioFragment.show(childFragmentManager, SelreVioFragment.getTag())
        }
    }

    /**
     * Toggles the empty-state layout and the list in opposite directions. Showing sets the title
     * and animation and stops the refresh spinner.
     */
    override fun showEmptyOrError(show: Boolean, msg: Int, animationName: String) {
        binding?.contentLayout?.visibility = if (show) {
            binding?.titleText?.text = getString(msg)
            binding?.animationView2?.setAnimation(animationName)
            View.VISIBLE
        } else {
            View.GONE
        }
        binding?.recyclerView?.visibility = if (show) {
            binding?.refreshLayout?.isRefreshing = false
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    override fun setExternalData(externalData: List<HomePageResponse.Floor>) {
        homePageAdapter.setExternalData(externalData)
    }

    override fun setChildItems(child: ArrayList<HomePageResponse.HomeItem>?) {
        // Child items go back to the presenter to be loaded, not straight into the adapter.
        presenter.loadChildItems(child)
    }

    override fun setFloorItems(floor: ArrayList<HomePageResponse.FloorItem>) {
        homePageAdapter.setFloorItems(floor)
    }

    override fun setVideoItems(video: ArrayList<HomePageResponse.VideoBanner>?) {
        homePageAdapter.setVideoItems(video)
    }

    /**
     * The category banner's cards as the adapter binds them; their Brightcove videos are fetched
     * and handed back through showCategoryBanners.
     */
    override fun onCardsTracked(visibleCards: ArrayList<HomePageResponse.CategoryBannerCard>?) {
        presenter.getBrightCoveVideoData(visibleCards)
    }

    override fun showCategoryBanners(cards: ArrayList<HomePageResponse.CategoryBannerCard>?) {
        homePageAdapter.updateCategoryBannerCards(cards)
    }

    override fun onDisplayUnitsLoaded(units: ArrayList<CleverTapDisplayUnit>?) {
        // Takes the same path as loadCleverTapUnits, so empty or null updates change nothing.
        units?.let { if (it.isNotEmpty()) { setAdapterItems(it) } }
    }

    override fun onPositionSelected(floorPostion: Int) {
        presenter.loadPersoRecos(floorPostion)
    }

    override fun onKeywordSelected(unitId: String?) {
        // A null unit id sends no viewed event.
        unitId?.let { cleverTapInstance?.pushDisplayUnitViewedEventForID(it) }
    }

    override fun onQuerySubmitted(deepLinkUrl: String?, unitId: String?) {
        deepLinkUrl?.let {
            // The last path segment and the one before it are passed as the two intent values; a
            // URL with no slash yields a single segment and nothing is opened.
            val url = it.split("/")
            if (url.size >= 2) {
                // For "shop/sale/42" the values passed are "42" and then "sale".
                startActivity(HomeActivity.newIntent(requireContext(), url[url.size - 1], url[url.size - 2]))
            }
        }
        // The clicked event is sent even when no deep link was given.
        unitId?.let { cleverTapInstance?.pushDisplayUnitClickedEventForID(it) }
    }

    override fun onCategoryBannerFloor(response: HomePageResponse.CategoryBannerFloor?, position: Int) {
        // Analytics come from the fragment arguments and may be null. The event name falls back to
        // "categoryBannerfloor" when there is no card name at that position.
        val analytics = arguments?.getParcelable<Analytics>("EXTRA_ST_ANALYTICS")
        logFirebaseEvent(AnalyticsEvent.selectPromotion(response?.id, response?.floorHeading, response?.categoryImageCards?.get(position)?.name ?: "categoryBannerfloor", position, analytics))
    }

    override fun notifyAdapterRefreshed() {
        homePageAdapter.refreshFloors()
    }

    override fun refreshAll() {
        // Refreshes the floors and then scrolls to the top once the list has been laid out.
        homePageAdapter.refresh()
        scrollToTopOnLayout()
    }

    override fun resumeAdaptersDelayed() {
        // Countdowns restart 400 ms later through the list's message queue; without a binding
        // nothing is scheduled.
        binding?.recyclerView?.postDelayed({
            homePageAdapter.startHeroCountdowns()
        }, 400L)
    }

    override fun onStoryGroupAction(cartData: Pair<String, String?>, story: Story?, storyGroup: StoryGroup?, storeData: Boolean) {
        // The pair's first value gives the deep link screen for the event, and both values go to
        // the home activity intent in reverse order.
        sendEvent(AnalyticsEvent.storyClicked(story?.id.toString(), storyGroup?.title, "HomePage", AppUtils.getDeepLinkScreen(cartData.first)))
        startActivity(HomeActivity.newIntent(requireContext(), cartData.second, cartData.first))
        // Stores the story so that the same story is opened again in the list
        if (storeData) {
            findNavController().currentBackStackEntry?.savedStateHandle?.let { handle ->
                handle.set("STORYID", story?.id)
                handle.set("STORYGROUPID", storyGroup?.id)
            }
        }
    }

    override fun onStoryShown(story: Story?, storyGroup: StoryGroup?) {
        // The page type comes from the host part of the story's first action URL; a story without
        // actions passes null along.
        val pageTypeString = AppUtils.getDeepLinkScreen(AppUtils.splitUrlHostAndPath(story?.media?.actionUrlList?.firstOrNull()).first)// return page type of the shared story.
        sendEvent(AnalyticsEvent.storyViewed(story?.id.toString(), storyGroup?.title, "HomePage", pageTypeString))
    }

    override fun onStoryClosed(story: Story?, storyGroup: StoryGroup?) {
        sendEvent(AnalyticsEvent.storyGroupClicked(storyGroup?.id.toString(), storyGroup?.title, "HomePage"))
    }

    override fun onStoryClick(story: Story?, storyGroup: StoryGroup?) {
        sendEvent(AnalyticsEvent.storyGroupTransition(storyGroup?.id.toString(), storyGroup?.title, "HomePage"))
    }

    companion object
}
