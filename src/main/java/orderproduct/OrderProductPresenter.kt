/*
 * Runs the requests behind an order product details screen: adding to the wishlist, cancelling a
 * return, order tracking, cross-sell and recommended products, return-window settings, seller
 * details, exchange eligibility and the billed-item view. Each repository call subscribes on the
 * io scheduler, delivers on the ui scheduler and registers its disposable through addDisposables.
 * Most calls report LOADING, ERROR and COMPLETE through updateRequestState. Return-window values
 * are kept in fields written by loadReturnInfo or loadAppSettings. The view reads them through the
 * getters after updateReturnInfo is called.
 */
package orderproduct

import analytics2.AnalyticsEvent
import analytics2.AnalyticsEvent2
import analytics2.TrackingEvent
import app.analytics.util.AppUtils
import app.checkout.CustomerRepository
import app.home2.applyRecommendedProductRanks
import app.home2.buildModelCodePair
import app.home2.parseSellerInformation
import app.res.ResourceIds2
import app.session.BasePresenter
import app.session.BasePresenter.LoadState
import com.zalrador.evacustomer.common.data.SellerInformation
import com.zalrador.evacustomer.common.data.dto.BilledItem
import com.zalrador.evacustomer.common.data.dto.GenericAppSettingResponse
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.persoReco.PersoRecoRequest
import com.zalrador.evacustomer.common.data.dto.persoReco.PersoRecoResponse
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderLineViewModelNew
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import com.zalrador.evacustomer.home.purchaseHistory.orderProductDetails.OrderProductDetailsView
import com.google.gson.Gson
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import rx.SchedulerProvider
import timber.log.Timber
import wishlist.WishlistRequest

/**
 * Acts as the presenter and as the OrderProductDetailsView implementation, so the screen calls
 * these overrides directly and results come back through view callbacks.
 */
class OrderProductPresenter(
    view: RequestParams,
    repository: CustomerRepository,
    private val schedulers: SchedulerProvider
) :
    BasePresenter<RequestParams, CustomerRepository>(view, repository), OrderProductDetailsView {
    /**
     * Replaced with a fresh list on each successful wishlist response, so it holds only the ids
     * from the latest response.
     */
    private var wishlistIds: ArrayList<String> = arrayListOf()
    /**
     * Read only for the stock picture in the wishlist tracking event, so while it is null that
     * field of the event is null.
     */
    private var product: PdVm? = null
    private var cardNumberValue: String? = null
    /**
     * Cross-sell result kept for later use; it is set only when the recommendation half of the
     * pair is non-null.
     */
    var persoRecoPair: Pair<String?, PersoRecoResponse?>? = null
    /**
     * Wraps the state in a one-item stream observed on the ui scheduler, so callers on any thread
     * hand it to loadStateConsumer on the UI thread.
     */
    fun updateRequestState(requestState: LoadState) {
        addDisposables(Observable.just(requestState)
            .observeOn(schedulers.ui())
            .subscribe(loadStateConsumer) { Timber.d(it) })
    }

    fun addToWishlist(
        wishlistModelCard: String,
        type: String,
        position: Int,
        adapterType: String,
        analyticsPayload: Analytics?
    ) {
        val cardNumber = repository.getCardNumber()
        val authToken = repository.getLoginAuthToken()
        // A blank card number or a logged-out session stops the request and asks the user to log
        // in, so no network call is made.
        if (cardNumber.isBlank() || !isLoggedIn) {
            view.showSnackbarRes(ResourceIds2.LOGIN_REQUIRED)
            return
        }
        val modelCardIds: ArrayList<String> = arrayListOf()
        modelCardIds.add(wishlistModelCard)
        // The request always carries exactly one model card id, the one passed in.
        val wishlistRequest = WishlistRequest(cardNumber, "primary", modelCardIds)
        val disposable = repository.addToWishList(wishlistRequest, authToken)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe {
                updateRequestState(LoadState.LOADING)
            }
            .doOnError {
                updateRequestState(LoadState.ERROR)
            }
            .doOnSuccess {
                updateRequestState(LoadState.COMPLETE)
            }
            .subscribe({ response ->
                wishlistIds = arrayListOf()
                // When the response has no model id list, the view is not updated and no tracking
                // events are sent, even though the call succeeded.
                response?.modelIdList?.let {
                    for (i in it) {
                        wishlistIds.add(i)
                    }
                    view.updateWishlist(wishlistIds)
                    view.sendEvent(
                        TrackingEvent.factory.addedToWishlist(
                            analyticsPayload?.itemID,
                            analyticsPayload?.productName,
                            analyticsPayload?.price,
                            1,
                            null, userId, null,
                            analyticsPayload?.itemBrandName,
                            analyticsPayload?.categoryName,
                            product?.stockPicture
                        )
                    )

                    view.sendTrackedEvent(AnalyticsEvent2.factory.clickEvent(analyticsPayload))

                    // Recommendation cards take the recommendation event and refresh the card at
                    // position in the given adapter; every other type takes the generic wishlist
                    // event for the product details screen.
                    if (type.equals("extra_persoReco")) {
                        view.sendEvent(
                            AnalyticsEvent2.factory.persoRecoAddToWishlist(
                                analyticsPayload
                            )
                        )
                        view.showPersoRecoCard(position, adapterType)
                    } else {
                        view.sendEvent(
                            AnalyticsEvent2.factory.addToWishlist(
                                analyticsPayload,
                                "Product_Details"
                            )
                        )
                        // This passes the card number read from the repository above.
                        view.showCardNumber(
                            cardNumber,
                            true
                        )
                    }
                }
            }, {
                Timber.tag("OrderProductPresenter").e(it, "L:498")
            })
        addDisposables(disposable)
    }

    override fun requestReturnCancellation(returnId: String?) {
        val disposable = repository.cancelExchange(returnId)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe {
                updateRequestState(LoadState.LOADING)
            }
            .doOnError {
                updateRequestState(LoadState.ERROR)
            }
            .doOnSuccess {
                updateRequestState(LoadState.COMPLETE)
            }
            .subscribe({
                view.showReturnCancellation(it)
            }, {
                Timber.e(it.message)
            })
        addDisposables(disposable)
    }

    override fun loadOrderTracking(orderId: String?, isAmiOrder: Boolean, orderRefId: Long) {
        // A null or blank order id, or a logged-out session, returns silently with no load state
        // change.
        if (orderId.isNullOrBlank() || !isLoggedIn) {
            return
        }
        val disposable =
            repository.getReplacementTracking(orderId, orderRefId, isAmiOrder)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe {
                    updateRequestState(LoadState.LOADING)
                }
                .doOnError {
                    updateRequestState(LoadState.ERROR)
                }
                .doOnSuccess {
                    updateRequestState(LoadState.COMPLETE)
                }
                .subscribe({ response ->
                    response?.let { view.showOrderTracking(it, orderRefId) }
                }) {
                    Timber.tag("OrderProductPresenter").e(it, "L:62")
                }
        addDisposables(disposable)
    }

    override fun loadCrossSell(crossSellId: String?) {
        // A null crossSellId gives a null modelCode in the request.
        val request = PersoRecoRequest("crossell", modelCode = crossSellId?.toInt())
        val disposable = repository.getCartItemsWithToken(
            arrayListOf(request),
            false
        )
            .map {
                buildModelCodePair(it)
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({
                // An empty recommendation result leaves any earlier persoRecoPair in place instead
                // of clearing it.
                if (it?.second != null) {
                    persoRecoPair = it
                }
            }, {
                it?.let { Timber.tag("OrderProductPresenter").e(it, "L:650") }
            })
        addDisposables(disposable)
    }

    /**
     * Defaults used until loadReturnInfo or loadAppSettings replaces them.
     */
    private var returnDays:Long= 0
    private var dateWithIn: String="2023-03-31"
    private var amiReturnDays:Int = 30

    override fun getReturnDays(): Long = returnDays

    override fun getDateWithIn(): String = dateWithIn

    override fun getAmiReturnDays(): Int = amiReturnDays

    // Combines the app-wide return setting with the seller's own return policy
    override fun loadReturnInfo(sellerId: String) {
        // Zip waits for both the app setting and the seller details, so the view updates once with
        // values from both sources.
        var response   = repository.getReturnWithin()
            .map { Gson().fromJson(it, GenericAppSettingResponse::class.java)}
            .toFlowable()
        var sellerRes =repository.getSellerInformation(sellerId)
            .flatMap { Flowable.fromCallable {
                 parseSellerInformation(it)
            } }

       // If either source fails, or ReturnInfoCombiner throws, zip ends in the error branch below.
       val combined =    Flowable.zip(response, sellerRes, ReturnInfoCombiner)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())


      var disposable =  combined.subscribe(
            {
                returnDays = it.returnDays
                dateWithIn = it.dateWithIn ?: "2023-03-31"
                amiReturnDays = it.amiReturnDays
                view.updateReturnInfo()

            },
            {
                // On error the fallbacks are 30 for returnDays and 0 for amiReturnDays, which
                // differ from the 30 and 30 used by loadAppSettings and the field defaults.
                returnDays = 30
                dateWithIn = "2023-03-31"
                amiReturnDays = 0
                view.updateReturnInfo()
            })
        addDisposables(disposable)
    }

     /**
      * Filled by getSellerInfo only when isTakeAway is false; takeaway calls show the seller
      * details instead of storing them.
      */
     var sellerInformation:SellerInformation? = null
    override fun getSellerInfo(sellerId: String, isTakeAway: Boolean) {
         val disposable = repository.getSellerInformation(sellerId)
            .flatMap { Flowable.fromCallable {
                 parseSellerInformation(it)
            } }
             .subscribeOn(schedulers.io())
             .observeOn(schedulers.ui())
           .subscribe(
                {
                    if(isTakeAway) {
                        view.showSellerInformation(it)
                    }else{
                        sellerInformation = it
                    }
                },
                {
                    Timber.d(it)
                })
        addDisposables(disposable)
    }
    override fun checkReplacementExchange(orderLineItem: PhOrderLineViewModelNew) {
        // Loading is switched on before the call and switched off in both the success and error
        // branches.
        view.setLoading(true)
        val disposable =
            repository.getExchangeEnable(
                orderLineItem.orderLineId,
                orderLineItem.orderPartId
            )
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({ response ->
                    view.setLoading(false)
                    response?.let {
                        // Exchange is enabled only when the flag is true and
                        // AppUtils.isWithinThirtyDays returns true for the delivery date. A null
                        // response changes nothing beyond clearing the loading state.
                        if (response.isReplacementExchangeEnabled == true) {
                            view.setExchangeEnabled(AppUtils.isWithinThirtyDays(orderLineItem.deliveryDate))
                        } else {
                            view.setExchangeEnabled(false)
                        }

                    }
                }) { err ->
                    view.setLoading(false)
                    view.setExchangeEnabled(false)
                    Timber.tag("OrderProductPresenter").e(err, "L:108")
                }

        addDisposables(disposable)

    }

    override fun showBilledItem(orderLineItem: PhOrderLineViewModelNew) {
        // Takeaway lines and lines already returned are skipped, so the view gets no billed item
        // for them.
        if (!(orderLineItem.orderType.equals("TAKEAWAY") || orderLineItem.isReturned == true)) {

            val itemList: ArrayList<BilledItem> = arrayListOf()
            val list = BilledItem()
            list.modelID = orderLineItem.modelId
            list.sellerDetail = orderLineItem.sellerDetail
            list.imageURL = orderLineItem.productImage
            list.title = orderLineItem.productName
            list.size = orderLineItem.size
            // These fields are fixed constants here rather than taken from the order line.
            list.ean = "E"
            list.weight = orderLineItem.weight
            list.additionalWeight = orderLineItem.additionalWeight.toString()
            list.additionalShippingCost = orderLineItem.additionalShippingFee.toString()
            list.height = "1"
            list.width = "1"
            list.length = "1"
            list.artID = orderLineItem.itemCode
            list.price = orderLineItem.sellingPrice
            list.quantity = orderLineItem.qty
            list.deliveryDate = orderLineItem.deliveryDate
            list.skuArticleId = orderLineItem.skuArticleId

            // The list always holds this single item.
            itemList.add(list)

            view.showBilledItems(orderLineItem.orderType, itemList, orderLineItem)
        }

    }

    override fun loadPersoRecoProducts(modelCode: String?, persoRecoResponse: PersoRecoResponse?) {
        // Either missing precondition shows the empty state without making a query.
        if (!isLoggedIn) {
            view.showEmptyState()
            return
        }
        if (modelCode.isNullOrBlank()) {
            view.showEmptyState()
            return
        }
        // Queries modelCard entries whose modelcode is in the given value, including linked
        // entries up to depth 10. The entries are then passed with the recommendation response to
        // applyRecommendedProductRanks.
        val disposable =
            repository.cdaClient.observeAndTransform(HomePageResponse.ModelCard::class.java)
                .where("content_type", "modelCard")
                .where("fields.modelcode[in]", modelCode)
                .include(10).all().map { products ->
                    applyRecommendedProductRanks(products as ArrayList<HomePageResponse.ModelCard>, persoRecoResponse)
                }

                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({ list ->

                    if (!list.isNullOrEmpty()) {

                        view.showProducts(list)
                    } else {
                        view.showEmptyState()
                    }

                }, {
                    // Query errors fall back to the empty state without logging.
                    view.showEmptyState()
                })
        addDisposables(disposable)

    }
/**
 * Zips the app-wide return setting with the seller's details into one ReturnInfo for
 * loadReturnInfo.
 */
object ReturnInfoCombiner: BiFunction<GenericAppSettingResponse, SellerInformation, ReturnInfo>{
    override fun apply(appSetting: GenericAppSettingResponse, sellerDetails:SellerInformation): ReturnInfo {
        return combine(appSetting,sellerDetails)
    }
    private fun combine(appSetting: GenericAppSettingResponse, sellerDetails:SellerInformation): ReturnInfo {
        // The setting's description must be numeric text. For example, "14" with a seller
        // returnPolicyDays of null gives returnDays 14 and amiReturnDays 0. Non-numeric text
        // throws NumberFormatException, which sends zip to its error branch.
        return ReturnInfo(appSetting.description.toLong(),appSetting.dateWithIn?:"2023-03-31",sellerDetails.returnPolicyDays?:0)
    }
}

     /**
      * Carries the three return-window values from the combiner to the loadReturnInfo subscriber.
      */
     data class ReturnInfo(
        val returnDays:Long,
        val dateWithIn:String,
        val amiReturnDays:Int
    )
    /**
     * Reads only the app setting, taking amiReturnDays from newPolicyReturn with a fallback of 30,
     * and never asks for seller data.
     */
    override fun loadAppSettings() {
        val disposable = repository.getReturnWithin()
            .map { Gson().fromJson(it, GenericAppSettingResponse::class.java) }
            .map { setting -> setting.description.toLong(); setting }


            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                {
                    // A non-numeric description fails in the stream above, which sends control to the error
                    // branch below. That branch still calls updateReturnInfo, so the view always
                    // refreshes with whatever values are current.
                    returnDays = it.description.toLong()
                    dateWithIn = it.dateWithIn?:"2023-03-31"
                    amiReturnDays = it.newPolicyReturn?:30
                    view.updateReturnInfo()

                },
                {
                    // Leaves the current fields unchanged and still refreshes the view with them.
                    Timber.d(it)
                    view.updateReturnInfo()
                })
        addDisposables(disposable)
    }



    companion object

}
