package billdetail

import android.content.Context
import android.graphics.Bitmap
import analytics2.AnalyticsEvent2
import androidmads.library.qrgenearator.QRGEncoder
import app.checkout.CartRepository
import app.purchase.history.PurchaseHistoryMapper
import app.res.ResourceIds2
import app.session.BasePresenter
import app.session.BasePresenter.LoadState
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.ItemOrderSummaryViewModel
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderPartViewModelNew
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.PhOrderNew
import com.zalrador.evacustomer.common.data.dto.PayOrderResponse
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhViewModelNew
import com.zalrador.evacustomer.common.data.entity.Store
import com.zalrador.evacustomer.purchaseflow.billdetail.BillDetailContract
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import io.reactivex.Observable
import io.reactivex.Single
import rx.SchedulerProvider
import java.io.IOException
import com.google.zxing.WriterException
import timber.log.Timber

/**
 * Presenter of the bill detail screen.
 *
 * Fetches the order data, builds the bill items and passes them
 * to the view as ArrayList<Any>.
 */
class BillDetailPresenter(
    view: BillDetailContract.BillDetailView,
    private val schedulers: SchedulerProvider,
    repository: CartRepository,
) : BasePresenter<BillDetailContract.BillDetailView, CartRepository>(view, repository) {

    companion object

    var paymentStatus: String? = null
    var billList: ArrayList<ItemOrderSummaryViewModel>? = null

    /**
     * fetch the store of the order's takeaway part and zip it with the order
     */
    private fun zipOrderWithStore(
        order: PhViewModelNew,
    ): Single<Triple<Store, PhViewModelNew, PhOrderPartViewModelNew>> {
        // Only the first TAKEAWAY part is used; with none, an empty part stands in, so later reads
        // of locationId, orderType and totalQty never see null.
        val takeawayPart = order.orderPartList
            ?.firstOrNull { it.orderType == "TAKEAWAY" }
            ?: PhOrderPartViewModelNew()
        // Set as a side effect here as well as in loadOrderDetail, so showBill also refreshes
        // paymentStatus from the passed order.
        paymentStatus = order.paymentDetails?.paymentStatus
        fun toTriple(store: Store, order: PhViewModelNew, takeawayPart: PhOrderPartViewModelNew)
                : Triple<Store, PhViewModelNew, PhOrderPartViewModelNew> {
            return Triple<Store, PhViewModelNew, PhOrderPartViewModelNew>(store, order, takeawayPart)
        }
        // A missing or blank location id skips the store lookup and pairs the order with an empty
        // Store, so the bill still builds without a store name.
        return if(takeawayPart.locationId.isNullOrBlank()) {
            Single.zip(
                Single.just(Store()),
                Single.just(order),
                Single.just(takeawayPart),
                ::toTriple
            )
        } else {
            Single.zip(
                repository.getStoreById3(takeawayPart.locationId ?: ""),
                Single.just(order),
                Single.just(takeawayPart),
                ::toTriple
            )
        }
    }

    /**
     * Each state change is posted as its own stream so the consumer always runs on the UI
     * scheduler, whatever thread the caller is on.
     */
    private fun emitViewState(state: LoadState) {
        addDisposables(
            Observable.just(state)
                .observeOn(schedulers.ui())      // Switch to the main thread
                .subscribe(loadStateConsumer) {
                    logError(it)
                }
        )
    }

    private fun logError(e: Throwable?) {
        Timber.tag("BillDetailPresenter").e(e, "L:66")
    }

    private fun buildBillItems(
        triple: Triple<Store, PhViewModelNew, PhOrderPartViewModelNew>,
    ) : ArrayList<ItemOrderSummaryViewModel>? {
        return PurchaseHistoryMapper.buildSummaryItems(
            viewModel = triple.second,
            icon = if (triple.third.orderType == "TAKEAWAY")
                createQrCode(triple.second.orderId) else null,
            lastOrder = triple.first.name,
            totalQty = triple.third.totalQty,
        )
    }

    /**
     * Builds the bill from an order already in memory, with no network check and no error message
     * to the user; failures are only logged.
     */
    fun showBill(phViewModelNew: PhViewModelNew) {
        addDisposables(
            Single.just(phViewModelNew)
                // Load order and generate bill
                .flatMap {
                    zipOrderWithStore(it)
                }
                .map {
                    buildBillItems(it)
                }
                // Move work to background thread
                .subscribeOn(schedulers.io())
                // Update UI on main thread
                .observeOn(schedulers.ui())
                // Loading state
                .doOnSubscribe { emitViewState(LoadState.LOADING) }
                // Complete state
                .doOnSuccess { emitViewState(LoadState.COMPLETE) }
                // Error state
                .doOnError { emitViewState(LoadState.ERROR) }
                // Processing bill success
                .subscribe({
                    // Cached so loadOrderDetail can redisplay it when called later without an
                    // order id.
                    billList = it
                    view.displayItems(it)
                }, {
                    Timber.tag("BillDetailPresenter").e(it, "L:63")
                })
        )
    }

    /**
     * With an order id, the data is always fetched and the method returns whether or not the
     * network is up. Without one, the cached list is shown if there is one, otherwise an error
     * message.
     */
    fun loadOrderDetail(orderId: String?, isRefresh: Boolean) {
        // If orderId is provided, fetch fresh data from repository
        if (!orderId.isNullOrBlank()) {
            // Offline, no request is made and the cached billList is not shown as a fallback.
            if (!view.isNetworkAvailable()) {
                view.showMessage(ResourceIds2.noNetwork)
            } else {
                addDisposables(
                    repository.getPurchaseHistoryById2(orderId, isRefresh)
                        .map {
                            paymentStatus = (it as PhOrderNew).paymentDetails?.paymentStatus
                            PurchaseHistoryMapper.toViewModel(it)!!
                        }
                        .flatMap {
                            zipOrderWithStore(it)
                        }
                        .map {
                            buildBillItems(it)
                        }
                        // Move work to background thread
                        .subscribeOn(schedulers.io())
                        // Update UI on main thread
                        .observeOn(schedulers.ui())
                        // Loading state
                        .doOnSubscribe { emitViewState(LoadState.LOADING) }
                        // Complete state
                        .doOnSuccess { emitViewState(LoadState.COMPLETE) }
                        // Error state
                        .doOnError { emitViewState(LoadState.ERROR) }
                        // Processing bill success
                        .subscribe({ list ->
                            billList = list // cache the updated list for fallback
                            view.displayItems(list)
                        }, { e ->
                            Timber.tag("BillDetailPresenter").e(e, "L:89")
                            // Unlike showBill, a failed load here is reported to the user as well
                            // as logged.
                            view.showMessage(ResourceIds2.loadError)
                        })
                )
            }
            return
        }

        // If a previous list exists, show it directly
        billList?.let {
            view.displayItems(it)
            return
        }

        // No order id and no cached data - show error/message
        view.showMessage(ResourceIds2.loadError)
    }

    /**
     * Create a QR code bitmap from the order id.
     * @param orderId The order id to encode.
     * @return The QR code bitmap, or null if the order id is null or an error occurs.
     */
    fun createQrCode(orderId: String?): Bitmap? {
        var qrgEncoder: QRGEncoder? = null
        if (orderId != null)
            qrgEncoder = QRGEncoder(orderId, null, "TEXT_TYPE", view.getSpanCount())
        // getting the bitmap from qrgEncoder
        // return image
        try {
            return qrgEncoder?.encodeAsBitmap()
        } catch (e: WriterException) {
            return null
        }
    }

    fun getLastUpdated(): Long {
        return repository.appPreferences.getWcmsCategoriesLastUpdate()
    }

    // Check payment status
    fun checkPaymentStatus(orderId: String?) {
        if (orderId.isNullOrBlank()) return
        view.sendEvent(AnalyticsEvent2.factory.forOrder(orderId))
        addDisposables(
            repository.getPaymentStatus(orderId)
                .subscribeOn(schedulers.io())
                // on main thread
                .observeOn(schedulers.ui())
                // Loading state
                .doOnSubscribe { emitViewState(LoadState.LOADING) }
                // Complete state
                .doOnSuccess { emitViewState(LoadState.COMPLETE) }
                // Error state
                .doOnError { emitViewState(LoadState.ERROR) }
                .subscribe(
                    { payOrderResponse ->
                        payOrderResponse as PayOrderResponse?
                        if (payOrderResponse != null && payOrderResponse.paymentStatus.isNotBlank()) {
                            view.onPaymentStatusUpdate(
                                payOrderResponse.paymentStatus,
                                payOrderResponse.description
                            )
                        }
                    },
                    {
                        // Log error
                        Timber.tag("BillDetailPresenter").e(it, "L:122")
                    }
                )
        )
    }

    /**
     * Load bill for a given order data. If no session id is stored yet, the
     * advertising id is retrieved and saved in the repository first, then
     * the order status is fetched.
     *
     * @param context The context to use for accessing the advertising id.
     * @param orderData The order data to fetch the bill for.
     */
    fun loadBillWithDeviceId(context: Context?, orderData: String) {
        if (context == null) return

        val sessionId = repository.getSessionId3()
        // Only an empty session id triggers the lookup, so the advertising id is fetched at most
        // once while one is stored.
        if (sessionId.isNotEmpty()) {
            fetchBill(orderData)
        } else {
            addDisposables(
                Observable.fromCallable {
                    // This call blocks, so it runs in fromCallable on the io scheduler and never
                    // on the UI thread.
                    fetchAdvertisingId(context)
                }
                    // Run on background thread
                    .subscribeOn(schedulers.io())
                    // Update UI on main thread
                    .observeOn(schedulers.ui())
                    .subscribe(
                        { advertisingId ->
                            // Save device/session identifier
                            repository.setSessionId(advertisingId)
                            // The bill is fetched only after the id is saved; if the lookup fails,
                            // the error is logged and no bill is fetched.
                            fetchBill(orderData)
                        },
                        { throwable ->
                            Timber.tag("BillDetailPresenter").e(throwable, "L:186")
                        }
                    )
            )
        }
    }

    /**
     * Fetch the advertising id for the given context.
     * This function blocks the thread and should be run on a background thread.
     *
     * @param context The context to use for accessing the advertising id.
     * @return The advertising id as a string.
     */
    @Throws(IOException::class, GooglePlayServicesNotAvailableException::class, GooglePlayServicesRepairableException::class)
    private fun fetchAdvertisingId(context: Context): String? {
        // Can throw the declared IOException or Play Services exceptions; the caller's error
        // handler receives them.
        val advertisingClient = AdvertisingIdClient.getAdvertisingIdInfo(context)
        return advertisingClient.id
    }

    /**
     * Fetch the order status for the given order data.
     * @param orderData The order data to fetch the bill for.
     */
    private fun fetchBill(orderData: String) {
        addDisposables(
            repository.getOrderStatus(orderData)
                // Perform work on I/O scheduler
                .subscribeOn(schedulers.io())
                // Ensure UI callbacks run on the main thread
                .observeOn(schedulers.ui())
                .subscribe(
                    {
                        // Nothing to do on completion
                    },
                    { throwable ->
                        Timber.tag("BillDetailPresenter").e(throwable, "L:201")
                    }
                )
        )
    }
}
