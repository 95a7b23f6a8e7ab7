/*
 * Loads a content page by its slug from the Contentful delivery client, shows its floors, and then
 * fills in personalised recommendation floors in a chain of calls. In that chain, loadPageBySlug
 * hands the parsed page to loadPersoRecoModels, which asks the repository for recommendations.
 * buildPersoRecoString stores them in persoRecoMap and turns them into a comma-separated code
 * list, and loadModelCards fetches the matching model cards and merges them back into the same
 * page response. persoRecoMap is the state shared between the last two steps, so it must be
 * written before the model cards are merged. The presenter also loads sticky ribbons and adds
 * items to a wishlist. Each async chain works on the io scheduler, delivers to the view on main,
 * and is mostly registered through addDisposables.
 */
package solvovan.page

import analytics2.AnalyticsEvent
import analytics2.AnalyticsEvent2
import analytics2.TrackingEvent
import app.checkout.CustomerRepository
import app.home2.HomePresenter
import app.home2.applyOtherPersoRecoFloors
import app.home2.buildPersoRecoMap
import app.home2.buildPersoRecoRequests
import app.home2.parseHomePageResponse
import app.home2.RibbonResponseParser
import com.zalrador.evacustomer.common.data.dto.persoReco.ModelIdsWithRank
import io.reactivex.Flowable
import app.res.ResourceIds
import app.session.BasePresenter
import com.contentful.java.cda.CDAEntry
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.persoReco.PersoRecoResponse
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import com.zalrador.evacustomer.common.data.dto.wcms.RibbonResponse
import com.google.gson.Gson
import wishlist.WishlistRequest
import io.reactivex.Completable
import io.reactivex.Observable
import rx.SchedulerProvider
import io.reactivex.functions.Action
import timber.log.Timber

class SolvovanPagePresenter(
    view: CartView,
    private val schedulers: SchedulerProvider,
    repository: CustomerRepository
) : BasePresenter<CartView, CustomerRepository>(view, repository) {

    /**
     * Set once in init from the repository's sync flag; the private setter means only this class
     * can change it, and nothing shown here refreshes it later.
     */
    var isEnabled: Boolean = false
        private set

    /**
     * Null until a page with at least one floor has loaded, then holds that page's title; it is
     * public and mutable, so other code may overwrite it.
     */
    var appTitle: String? = null

    /**
     * Rebuilt from scratch on every successful wishlist add, so it only ever holds the codes from
     * the latest response.
     */
    private var wishlistModelCodes = ArrayList<String>()

    /**
     * Written only when a recommendation response has codes; a later empty response leaves the old
     * map in place, but then no model cards are loaded, because the code string is null.
     */
    private var persoRecoMap: HashMap<String, Pair<String?, ArrayList<ModelIdsWithRank>>>? = HashMap()


    init {
        isEnabled = repository.isSportsSynced()
    }

    fun warmUpCache() {
        // Clearing runs on the io thread; a failure is only logged at debug level and is not shown
        // to the view.
        Completable.fromAction { repository.clearStickyRibbon() }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribe(Action { }, { e ->
                Timber.d(e)
            })
    }

    /**
     * showLoading only decides whether the homePage analytics event fires; it fires when
     * showLoading is false.
     */
    fun loadPageBySlug(showLoading: Boolean, slug: String) {
        if (!view.isViewAttached) {
            // The no-internet analytics event is sent only for logged-in users, but the empty
            // state is shown either way.
            if (isLoggedIn)
                view.sendEvent(
                    AnalyticsEvent2.factory.noInternetStore(
                        repository.cache.getString("insideStore"),
                        null
                    )
                )
            view.setLoading(false)
            view.showEmptyState(true, ResourceIds.noInternetConnection, "internet_error.json")
            return
        }
        val content = "fields.slug"
        // Queries page entries whose fields.slug equals the slug; include(10) resolves linked
        // entries up to ten levels deep, and parsing happens on the io thread.
        val disposable = Flowable.fromPublisher(repository.cdaClient.observe(CDAEntry::class.java)
            .where("content_type", "page")
            .where(content, slug)
            .include(10)
            .all())
            .map { cdaArray -> parseHomePageResponse(cdaArray, isSessionActive) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribe({ response ->
                view.setLoading(false)
                // Only a page with at least one floor clears the empty state, sets the title and
                // starts personalisation.
                if (response != null && response.floor != null && response.floor.isNotEmpty()) {
                    view.showEmptyState(false, 0, "")
                    appTitle = response.appTitle
                    if (!showLoading) {
                        view.sendEvent(AnalyticsEvent2.factory.homePage(appTitle))
                    }
                    view.updateToolbar(appTitle)
                    view.onHomePageLoaded(response.floor)
                    loadPersoRecoModels(isSessionActive, response)
                } else {
                    view.onHomePageLoaded(response.floor)
                }
            }, { throwable ->
                view.setLoading(false)
                Timber.tag("SolvovanPagePresenter").d(throwable)
                // Any failure in the query or the parsing ends in the page-not-found empty state.
                view.showEmptyState(true, ResourceIds.pageNotFound, "404_not_found.json")
            })
        addDisposables(disposable!!)
    }

    /**
     * For example, if three ribbons are stored and only one has a displayPage containing "Search
     * Category Page", the view receives a list of that one; if none match, the view is not called
     * at all.
     */
    fun loadRibbons() {
        if (!view.isViewAttached) {
            view.showErrorRes(ResourceIds.noInternetConnection)
            return
        }
        repository.getStickyRibbon()
            .map { Gson().fromJson(it, RibbonResponse::class.java) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribe({ response ->
                if (response != null) {
                    val filteredList = response.ribbonList.filter { ribbon ->
                        ribbon.displayPage.contains("Search Category Page")
                    }
                    if (filteredList.isNotEmpty()) {
                        view.onRibbonsLoaded(filteredList)
                    }
                }
            }, { throwable ->
                Timber.e(throwable, "Please check wcms for wrong gson")
            })
            .also { addDisposables(it) }
    }

    /**
     * Only floors with type 50 take part in recommendations; with none, onReset tells the view
     * that there is nothing to personalise.
     */
    private fun loadPersoRecoModels(sessionActive: Boolean, response: HomePageResponse?) {
        if (!view.isViewAttached) {
            view.onReset()
            return
        }
        val persoRecoFloors = response?.floor?.filter { floor ->
            floor.type == 50
        }
        if (persoRecoFloors == null || persoRecoFloors.isEmpty()) {
            view.onReset()
            return
        }
        // falls back to a default pincode when the user has none saved
        val pinCode = if (!repository.cache.getString("userPincode").isBlank())
            repository.cache.getString("userPincode") else "560001"
        // A saved value that is not a valid number also falls back to the default pincode.
        val pinCodeNo = pinCode.toIntOrNull() ?: 560001
        // The login auth token is passed as the user id of the recommendation request.
        val persoRecoUserId = repository.getLoginAuthToken()
        val persoRecoTokenRequestData =
            buildPersoRecoRequests(persoRecoFloors, pinCodeNo, persoRecoUserId, isSessionActive)

        // The response is turned into a code string on the io thread, and a blank result resets
        // the view instead of loading cards.
        repository.getCartItemsWithToken(persoRecoTokenRequestData, sessionActive)
            .map { this.buildPersoRecoString(it) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribe({ persoRecoString ->
                if (persoRecoString.isNullOrBlank()) {
                    view.onReset()
                } else {
                    loadModelCards(persoRecoString, response)
                }
            }, { throwable ->
                view.onReset()
                if (throwable != null) {
                    Timber.tag("SolvovanPagePresenter").e(throwable, "L:117")
                }
            })
            .also { addDisposables(it) }
    }

    /**
     * The [in] filter matches cards whose modelcode is any of the comma-separated values, so
     * "A1,B2" fetches the cards for A1 and B2. applyOtherPersoRecoFloors then merges them into the
     * page response by using persoRecoMap.
     */
    private fun loadModelCards(persoRecoString: String?, response: HomePageResponse?) {
        if (!view.isViewAttached) {
            view.onReset()
            return
        }
        if (persoRecoString.isNullOrEmpty()) {
            view.onReset()
        } else {
            val disposable = Flowable.fromPublisher(repository.cdaClient.observeAndTransform(HomePageResponse.ModelCard::class.java)
                .where("content_type", "modelCard")
                .where("fields.modelcode[in]", persoRecoString)
                .include(10)
                .all())
                .map { modelCards -> applyOtherPersoRecoFloors(modelCards as ArrayList<HomePageResponse.ModelCard>, persoRecoMap, response) }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .subscribe({ modelCards ->
                    if (!modelCards.isNullOrEmpty()) {
                        // The view is only asked to refresh when the merge produced cards.
                        view.refreshAdapterDelayed()
                    } else {
                        view.onReset()
                    }
                }, { throwable ->
                    view.onReset()
                    if (throwable != null) {
                        Timber.tag("SolvovanPagePresenter").e(throwable, "L:161")
                    }
                })
            addDisposables(disposable!!)
        }
    }

    /**
     * Returns null when the response or its persoReco list is empty. Otherwise it rebuilds
     * persoRecoMap and joins the first value of each pair, turning a null into an empty string;
     * for example, pairs ("A1",…), (null,…), ("B2",…) give "A1,,B2", in the map's iteration order.
     */
    private fun buildPersoRecoString(response: PersoRecoResponse?): String? {
        val codes = response?.persoReco
        var personalisedReco: String? = null
        if (response != null && codes != null && codes.isNotEmpty()) {
            persoRecoMap = buildPersoRecoMap(response)
            personalisedReco = persoRecoMap?.values?.joinToString(",") { pair -> pair.first.orEmpty() }
        }
        return personalisedReco
    }

    companion object

    /**
     * Wraps the state in a one-item Observable so that loadStateConsumer always gets it on the
     * main scheduler, whatever thread calls this.
     */
    private fun emitViewState(state: BasePresenter.LoadState) {
        addDisposables(
            Observable.just(state)
                .observeOn(schedulers.main())
                .subscribe(loadStateConsumer)
                { throwable -> logThrowable(throwable) }
        )
    }

    private fun logThrowable(throwable: Throwable) {
        Timber.d(throwable)
    }

    /**
     * modelCodeList is sent as the body of the request to the list named "primary"; a missing
     * customer id or a detached view shows a generic error.
     */
    fun addToWishlist(
        wishlistModelCard: HomePageResponse.ModelCard,
        modelCodeList: ArrayList<String>,
        wishlistAnalytics: Analytics?
    ) {
        val customerId = repository.getCustomerId()
        val authToken = repository.getLoginAuthToken()

        if (customerId.isNullOrBlank() || !view.isViewAttached) {
            view.showErrorRes(ResourceIds.somethingWentWrong)
            return
        }

        val wishListRequest = WishlistRequest(customerId, "primary", modelCodeList)
        repository.addToWishList(wishListRequest, authToken)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .doOnSubscribe {
                // LOADING is posted at subscribe time, and ERROR or COMPLETE is posted when the
                // call ends, so the load state brackets the request.
                emitViewState(BasePresenter.LoadState.LOADING)
            }
            .doOnError {
                emitViewState(BasePresenter.LoadState.ERROR)
            }
            .doOnSuccess {
                emitViewState(BasePresenter.LoadState.COMPLETE)
            }
            .subscribe(
                { addToWishlistResponse ->
                    wishlistModelCodes = ArrayList()
                    // The wishlist codes and the analytics events depend on a non-null
                    // modelIdList, but the adapter is refreshed in either case.
                    val modelIdList = addToWishlistResponse?.modelIdList
                    if (modelIdList != null) {
                        modelIdList.forEach { modelCode ->
                            wishlistModelCodes.add(modelCode)
                        }
                        view.onWishlistModelIdsChanged(wishlistModelCodes)
                        view.sendEvent(AnalyticsEvent2.factory.wishlistAdded(wishlistAnalytics))
                        view.trackEvent(AnalyticsEvent.productSavedToWishlist(wishlistAnalytics))
                        // The tracked event reports a quantity of 1 and uses the presenter's
                        // userId as the store id.
                        view.sendTrackedEvent(
                            TrackingEvent.factory.addedToWishlist(
                                wishlistAnalytics?.itemID,
                                wishlistAnalytics?.productName,
                                wishlistAnalytics?.price,
                                1,
                                storeId = userId,
                                brandName = wishlistAnalytics?.itemBrandName,
                                categoryName = wishlistAnalytics?.categoryName
                            )
                        )
                    }
                    view.refreshAdapterDelayed()
                },
                { err: Throwable ->
                    Timber
                        .tag(HomePresenter.tag())
                        .e(err, "L:498")
                }
            )
            .also { addDisposables(it) }
    }
}
