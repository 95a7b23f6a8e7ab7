/*
 * Runs the refund step of order cancellation: it fetches refund modes for an order, caches them,
 * and later submits the cancellation. Account details and a payout id arrive as home analytics
 * events once observeEvents is subscribed, and handleEvent stores them in presenter fields.
 * cancelOrder sends the stored payoutId, so an account event must arrive before it, or an empty id
 * is sent. Both network calls run on the io scheduler, deliver on the ui scheduler, and report
 * LOADING, ERROR or COMPLETE through postState.
 */
package app.bankaccount

import analytics.AnalyticsEvent
import app.checkout.CustomerRepository
import app.res.R
import rx.SchedulerProvider
import app.session.BasePresenter
import com.zalrador.evacustomer.common.data.dto.BilledItem
import com.zalrador.evacustomer.common.data.dto.orderCancel.OrderCancelRequest
import com.zalrador.evacustomer.common.data.dto.refundMode.RefundMode
import com.zalrador.evacustomer.common.data.dto.refundMode.RefundModeItem
import com.zalrador.evacustomer.common.data.dto.refundMode.RefundModeRequest
import com.zalrador.evacustomer.home.HomeAnalytics
import io.reactivex.Observable
import timber.log.Timber

class RefundModePresenter(
    view: FilterView,
    repository: CustomerRepository,
    private val schedulers: SchedulerProvider
) : BasePresenter<FilterView, CustomerRepository>(
    view, repository
) {

    companion object

    /**
     * Filled only by a successful non-empty getRefundModes response; once set, submitRefund serves
     * it without another request.
     */
    private var refundModes: ArrayList<RefundMode> = ArrayList()
    private var items: ArrayList<RefundModeItem> = ArrayList()
    /**
     * Text shown next to the selected mode: masked for a bank account, unchanged for UPI. It
     * survives a CLEAR event.
     */
    private var accountData = ""
    private var payoutId = ""

    fun observeEvents() {
        // Must be called for account updates to reach this presenter; stream errors are only
        // logged.
        addDisposables(
            HomeAnalytics.getInstance()
                .events()
                .observeOn(schedulers.ui())
                .subscribe({ event -> handleEvent(event) }) { e ->
                    Timber.d(e)
                }
        )
    }

    fun cancelOrder(
        orderID: String?,
        cancelReason: String,
        responseStatus: String?,
        refundMode: String
    ) {
        // A blank or null id stops here before any network check or state change.
        if (orderID.isNullOrBlank()) {
            view.showError(R.string.no_order_found_dialog_error)
            return
        }
        if (!view.isNetworkAvailable) {
            view.showError(R.string.check_internet_text)
            return
        }

        addDisposables(
            repository.cancelOrder(OrderCancelRequest(orderID, cancelReason, refundMode, payoutId))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe { postState(LoadState.LOADING) }
                .doOnError { postState(LoadState.ERROR) }
                .doOnSuccess { postState(LoadState.COMPLETE) }
                .subscribe({ response ->
                    response?.run {
                        view.sendTrackedEvent(
                            AnalyticsEvent.orderCancellationPopup(
                                message ?: "", "Refund_Mode", responseStatus
                            )
                        )
                        // A response with a null message still sends the tracked event (with an
                        // empty message) but does not navigate.
                        message?.let {
                            view.navigateToThankYou(orderID, "Refund_Mode", it, refundMode)
                        }
                    } ?: kotlin.run {
                        view.showError(R.string.generic_error)
                    }

                }) {
                    Timber.tag("RefundModePrsentr").e(it, "L:87")
                    view.showError(R.string.generic_error)
                }
        )

    }

    fun submitRefund(
        orderId: String?,
        fullCancellation: Boolean,
        selectedItems: ArrayList<BilledItem>?
    ) {
        // A cached list short-circuits everything, so later orderId or item changes are ignored
        // for this presenter's lifetime.
        if (!refundModes.isNullOrEmpty()) {
            view.showRefundModes(refundModes)
            return
        }
        if (orderId.isNullOrBlank()) {
            view.showError(R.string.no_order_found_dialog_error)
            return
        }

        if (!view.isNetworkAvailable) {
            view.showTitle(R.string.check_internet_text)
            return
        }
        var refundModeItemList: ArrayList<RefundModeItem>? = null
        // Full cancellation sends a null item list; a partial one sends one item per selected
        // entry, with a null artID sent as 0.
        if (!fullCancellation) {
            refundModeItemList = ArrayList()
            selectedItems?.forEach {
                refundModeItemList.add(
                    RefundModeItem(
                        it.artID?.toInt() ?: 0, it.quantityToReturn
                    )
                )
            }
        }
        addDisposables(

            repository.getRefundModes(
                RefundModeRequest(fullCancellation, refundModeItemList),
                orderId
            )
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe { postState(LoadState.LOADING) }
                .doOnError { postState(LoadState.ERROR) }
                .doOnSuccess { postState(LoadState.COMPLETE) }
                .subscribe({
                    // Both a missing list and an empty one end in the same title message as a
                    // request error.
                    it?.refundModes?.let { refundModeList ->
                        if (refundModeList.isNullOrEmpty()) {
                            view.showTitle(R.string.no_order_found_dialog_error)
                        } else {
                            refundModes = refundModeList
                            view.showRefundModes(refundModes)
                        }
                    } ?: kotlin.run {
                        view.showTitle(R.string.no_order_found_dialog_error)
                    }
                }) {
                    view.showTitle(R.string.no_order_found_dialog_error)
                }
        )
    }

    private fun postState(loadState: LoadState) {
        // Each state is wrapped in a one-item Observable and handed to loadStateConsumer on the ui
        // scheduler, with failures only logged.
        addDisposables(Observable.just(loadState)
            .observeOn(schedulers.ui())
            .subscribe(loadStateConsumer, { e -> logError(e) })
        )
    }

    private fun logError(e: Throwable) {
        Timber.tag("RefundModePrsentr").e(e, "L:31")
    }

    // Replaces all but the last three characters with maskChar.
    private fun maskAccount(value: String, maskChar: Char): String {
        // Values of four characters or fewer come back unmasked. For example, "12345678" gives
        // five X's followed by "678".
        if (value.length <= 4) return value
        val masked = CharArray(value.length - 3) { maskChar }
        val visible = value.takeLast(3).toCharArray()
        return String(masked) + String(visible)
    }
    private fun handleEvent(event: HomeAnalytics.HomeEvent) {
        when (event.event) {
            "UPDATE_ACCOUNT_DATA" -> {
                // Bank account values are masked, UPI values are stored as given, and any other
                // mode leaves accountData as it was. payoutId is updated in all three cases.
                val selectedMode = event.args?.getString("selected_refund_mode")
                event.args?.let { bundle ->
                    if (selectedMode.equals("Refund to your Bank account")) {
                        val rawAccount = bundle.getString("account_data").toString()
                        accountData = maskAccount(rawAccount, 'X')
                    } else if (selectedMode.equals("Refund to your UPI")) {
                        accountData = bundle.getString("account_data").toString()
                    }
                    payoutId = bundle.getString("payout_id") ?: ""
                    view.onRefundTextUpdated(bundle.getInt("selected_refund_mode_index"), accountData)
                }
            }
            "CLEAR_SELECTED_REFUND_MODE" -> {
                event.args?.let {
                    // Index -1 clears the selection but passes the last account text along.
                    view.onRefundTextUpdated(-1, accountData)
                }
            }
        }
    }

}
