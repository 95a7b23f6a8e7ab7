package app.home2

import analytics2.AnalyticsEvent2
import android.content.Context
import app.analytics.util.AppUtils
import app.checkout.CustomerRepository
import app.res.ResourceIds2
import app.session.BasePresenter
import com.contentful.java.cda.CDAEntry
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.gson.Gson
import com.zalrador.evacustomer.common.data.dto.GenericAppSettingResponse
import com.zalrador.evacustomer.common.data.dto.persoReco.ModelIdsWithRank
import com.zalrador.evacustomer.common.data.dto.persoReco.PersoRecoResponse
import com.zalrador.evacustomer.common.data.dto.wcms.HOME_PAGE
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import com.zalrador.evacustomer.common.data.dto.weldeVex.DyManager
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import rx.SchedulerProvider
import timber.log.Timber
import wishlist.WishlistRequest

/**
 * Presenter of the home page: the CMS page with slug "home", its personalised and recently viewed
 * floors, the Dynamic Yield floors, the sticky ribbon, the home notice and the wishlist icon.
 */
class HomePresenter(
    view: CategoryBannerView,
    private val schedulers: SchedulerProvider,
    repository: CustomerRepository,
    private val dyService: DyManager
) : BasePresenter<CategoryBannerView, CustomerRepository>(view, repository) {

    /**
     * The last loaded home page; the Dynamic Yield floors are put into its floor list.
     */
    var homePageResponse: HomePageResponse? = null
        private set

    private var persoRecoMap: HashMap<String, Pair<String?, ArrayList<ModelIdsWithRank>>>? = HashMap()

    private var dyJob: Job? = null

    /**
     * The device's advertising id once loadAdvertisingId has read it.
     */
    var advertisingId: String? = null
        private set

    /**
     * Set from the home notice: true once the user acted on it.
     */
    var wishlistEnabled: Boolean = false
        private set

    /**
     * The child items the view handed over last.
     */
    var childItems: ArrayList<HomePageResponse.HomeItem>? = null
        private set

    fun isUserLoggedIn(): Boolean = repository.isLoggedIn()

    /**
     * Loads the home page; a failed refresh keeps the floors on screen, a failed first load shows
     * the empty screen.
     */
    fun loadHomePage(isRefresh: Boolean) {
        if (!view.isNetworkAvailable()) {
            view.setLoadingState(false)
            view.showEmptyOrError(true, ResourceIds2.no_internet_connection, "internet_error.json")
            return
        }
        // The CMS client is on RxJava 3; its publisher is read through RxJava 2 like the rest.
        Flowable.fromPublisher(repository.cdaClient.observe(CDAEntry::class.java)
            .where("content_type", HOME_PAGE)
            .where("fields.slug", "home")
            .include(10)
            .all())
            .map { cdaArray -> parseHomePageResponse(cdaArray, isSessionActive) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribe({ response ->
                view.setLoadingState(false)
                homePageResponse = response
                view.showEmptyOrError(false, 0, "")
                showHomePage(response)
                if (isRefresh) {
                    view.refreshAll()
                }
            }, { throwable ->
                Timber.tag(tag()).e(throwable, "L:118")
                view.setLoadingState(false)
                if (isRefresh) {
                    view.showRefreshError()
                } else {
                    view.showEmptyOrError(true, ResourceIds2.home_page_empty, "404_not_found.json")
                }
            })
            .also { addDisposables(it) }
    }

    fun showHomePage(response: HomePageResponse) {
        view.onHomePageLoaded(response.floor)
    }

    fun refreshOnResume() {
        loadHomePage(true)
    }

    /**
     * Loads the recommendations of the personalised floor at this position of the home page;
     * a recently viewed floor is read from the recently viewed endpoint.
     */
    fun loadPersoRecos(floorPosition: Int) {
        val floor = homePageResponse?.floor?.getOrNull(floorPosition) as? HomePageResponse.PersoZalteRix ?: return
        val ids: Single<String> = if (floor.floorType == "recently_viewed") {
            repository.getFavouriteSportsToken(isSessionActive)
                .map(RecentlyViewedFloorLoader(floor, this))
        } else {
            val requests = buildPersoRecoRequests(listOf(floor), memberId.toIntOrNull(), repository.getLoginAuthToken(), isSessionActive)
            repository.getCartItemsWithToken(requests, isSessionActive)
                .map(PersoRecoLoader(listOf(floor), this))
        }
        ids.subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribe({ persoIds ->
                if (persoIds.isNotBlank()) {
                    loadModelCards(persoIds)
                }
            }, LogErrorL158)
            .also { addDisposables(it) }
    }

    private fun loadModelCards(persoIds: String) {
        Flowable.fromPublisher(repository.cdaClient.observeAndTransform(HomePageResponse.ModelCard::class.java)
            .where("content_type", "modelCard")
            .where("fields.modelcode[in]", persoIds)
            .include(10)
            .all())
            .map { modelCards -> applyOtherPersoRecoFloors(ArrayList(modelCards), persoRecoMap, homePageResponse) ?: ArrayList() }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribe({ view.notifyAdapterRefreshed() }, LogErrorL179)
            .also { addDisposables(it) }
    }

    /**
     * Keeps the recommendation map for the model cards and returns the recommended model codes,
     * comma-joined.
     */
    fun buildPersoIds(response: PersoRecoResponse, label: String): String {
        persoRecoMap = buildPersoRecoMap(response)
        Timber.tag(tag()).d(label)
        return persoRecoMap?.values?.joinToString(",") { pair -> pair.first.orEmpty() }.orEmpty()
    }

    fun loadRibbons() {
        repository.getStickyRibbon()
            .map(RibbonResponseParser)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribe({ response ->
                val ribbons = response.ribbonList.filter { ribbon -> ribbon.displayPage.contains("Home Page") }
                if (ribbons.isNotEmpty()) {
                    view.showRibbons(ribbons)
                }
            }, LogWcmsGsonError)
            .also { addDisposables(it) }
    }

    /**
     * Clears the sticky ribbon once the user closed it.
     */
    fun dismissRibbon() {
        Completable.fromAction { repository.clearStickyRibbon() }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribe({ }, LogErrorDebug)
            .also { addDisposables(it) }
    }

    fun loadAppSettings() {
        repository.getAppNoticeHome()
            .map { Gson().fromJson(it, GenericAppSettingResponse::class.java) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribe({ response ->
                response?.let { view.showAppNotice(it) }
            }, LogWcmsGsonMismatch)
            .also { addDisposables(it) }
    }

    /**
     * Collects the Dynamic Yield choices into the home page while the presenter is started.
     */
    fun subscribeToEvents() {
        dyJob?.cancel()
        dyJob = CoroutineScope(Dispatchers.Main).launch {
            dyService.getDyDataState().collect(WeldeVexFlowCollector(this@HomePresenter))
        }
    }

    fun addToWishlist(modelCodeList: ArrayList<String>, analytics: com.zalrador.evacustomer.common.data.dto.cart.Analytics?) {
        val customerId = repository.getCustomerId()
        if (customerId.isNullOrBlank() || !isUserLoggedIn()) {
            view.showSnackbarRes(ResourceIds2.notLoggedInMessage)
            return
        }
        repository.addToWishList(WishlistRequest(customerId, "primary", modelCodeList), repository.getLoginAuthToken())
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribe({ response ->
                view.persistModelIds(response.modelIdList)
                view.sendEvent(AnalyticsEvent2.addToWishlist(analytics, "Home Page"))
                view.notifyAdapterRefreshed()
            }, ErrorLogHandler)
            .also { addDisposables(it) }
    }

    /**
     * Fetches the Brightcove data of the category banner's video cards one after another; a
     * failed fetch is left out, so the other videos still show.
     */
    fun getBrightCoveVideoData(cards: ArrayList<HomePageResponse.CategoryBannerCard>?) {
        Observable.fromIterable(AppUtils.extractVideoUrls(cards))
            .concatMapMaybe { url ->
                repository.getBrightCoveVideoData(url)
                    .flatMapMaybe { response -> BrightCoveResponseExtractor(response)?.let { Maybe.just(it) } ?: Maybe.empty() }
                    .onErrorComplete()
            }
            .toList()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribe(BrightCoveAttacher(cards, this), LogErrorL221)
            .also { addDisposables(it) }
    }

    fun setWishlistEnabled(enabled: Boolean) {
        wishlistEnabled = enabled
    }

    fun loadChildItems(child: ArrayList<HomePageResponse.HomeItem>?) {
        childItems = child
    }

    /**
     * Reads the advertising id off the main thread (the lookup blocks); nothing is read without a
     * context, and a failed lookup is only logged.
     */
    fun loadAdvertisingId(context: Context?) {
        if (context == null) return
        Observable.fromCallable { AdvertisingIdClient.getAdvertisingIdInfo(context).id.orEmpty() }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribe({ id -> advertisingId = id }, { throwable -> Timber.tag(tag()).d(throwable) })
            .also { addDisposables(it) }
    }

    override fun clear() {
        dyJob?.cancel()
        super.clear()
    }

    companion object {
        fun tag(): String = "HomePresenter"
    }
}
