/*
 * Loads the voucher list and applies a chosen voucher. The view supplies the network check and
 * shows the results; CartRepository supplies the network calls. Each request is subscribed on the
 * io scheduler and observed on the ui scheduler. Load states go through dispatchState, and every
 * subscription is handed to addDisposables. After a successful apply, the presenter posts a
 * "go_back" event on PurchaseFlowEventBus instead of calling the view.
 */
package app.voucher.flow

import analytics2.AnalyticsEvent
import analytics2.AnalyticsEvent2
import analytics2.TrackingEvent
import app.checkout.CartRepository
import app.session.BasePresenter
import app.session.BasePresenter.LoadState
import com.zalrador.evacustomer.R
import com.zalrador.evacustomer.common.data.dto.cart.ApplyCouponRequest
import com.zalrador.evacustomer.common.data.dto.voucher.VoucherDTO
import com.zalrador.evacustomer.purchaseflow.PurchaseFlowEventBus
import io.reactivex.Observable
import timber.log.Timber
import rx.SchedulerProvider

/**
 * Loads the voucher list and applies a chosen voucher.
 */
class StorePresenter(
    view: StoreView,
    private val schedulers: SchedulerProvider,
    repository: CartRepository
) : BasePresenter<StoreView, CartRepository>(view, repository) {

    /**
     * Passing true as the second argument to showVouchers marks the offline case; every other
     * empty result passes false.
     */
    fun fetchVouchers() {
        if (!view.isNetworkAvailable()) {
            view.showVouchers(null, true)
            return
        }
        // The doOn* hooks sit upstream of subscribeOn and observeOn, so they run on the io thread;
        // this is why dispatchState moves the state onto the ui scheduler itself.
        val disposable = repository.getVouchers2()
            .doOnSubscribe { dispatchState(LoadState.LOADING) }
            .doOnError { dispatchState(LoadState.ERROR) }
            .doOnSuccess { dispatchState(LoadState.COMPLETE) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ response ->
                if (response != null && response.success) {
                    view.showVouchers(response.data, false)
                } else {
                    // An unsuccessful or null response is shown like an empty list, with no error
                    // state beyond what doOnSuccess dispatched (COMPLETE).
                    view.showVouchers(null, false)
                }
            }, {
                // doOnError has already dispatched ERROR before this consumer runs.
                view.showVouchers(null, false)
                Timber.e(it, "L48")

            })

        addDisposables(disposable)
    }


    /**
     * The coupon code is checked before any request, so a blank code never reaches the repository.
     */
    fun applyVoucher(voucher: VoucherDTO.Vouchers, issuerName:String?) {
        if (!view.isNetworkAvailable()) {
            view.showErrorRes(R.string.network_unavailable)
            return
        }
        if (voucher.couponCode.isNullOrBlank()) {
            view.showErrorRes(R.string.invalid_coupon_code)
            return
        }
        val request = ApplyCouponRequest(couponCode = voucher.couponCode)
        val disposable = repository.applyCoupon(request)
            .doOnSubscribe { dispatchState(LoadState.LOADING) }
            .doOnError { dispatchState(LoadState.ERROR) }
            .doOnSuccess { dispatchState(LoadState.COMPLETE) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ result ->
                if (result == null) {
                    // A null result is reported as a failure with a fixed message on all three
                    // analytics channels before the error resource is shown.
                    view.sendTrackedEvent(TrackingEvent.factory.voucherApplyStatus(voucher.couponCode,voucher.amount,"No"))
                    view.sendEvent(AnalyticsEvent2.factory.couponFailure(voucher.couponCode,"Error Applying Coupon. Please try again"))
                    view.trackEvent(AnalyticsEvent.couponApplied(voucher.couponCode,false,"Error Applying Coupon. Please try again"))
                    view.showErrorRes(R.string.error_apply_coupon)
                    return@subscribe
                }
                if(result.status){
                    view.sendEvent(AnalyticsEvent2.factory.applyVoucher(voucher.name,issuerName,cardNumber, memberId))
                    view.sendTrackedEvent(TrackingEvent.factory.voucherApplyStatus(voucher.couponCode,voucher.amount,"Yes"))
                    view.sendEvent(AnalyticsEvent2.factory.couponSuccess(voucher.couponCode))
                    view.trackEvent(AnalyticsEvent.couponApplied(voucher.couponCode,true))
                    // On success the flow is asked to go back through the event bus, and no view
                    // message is shown here.
                    PurchaseFlowEventBus.getInstance().post(PurchaseFlowEventBus.FlowEvent("go_back", null))

                }
                else{
                    view.sendTrackedEvent(TrackingEvent.factory.voucherApplyStatus(voucher.couponCode,voucher.amount,"No"))
                    // The server's error message, when present, is shown and sent with the failure
                    // events; without it, only the generic string resource is shown and no
                    // couponFailure or couponApplied event is sent.
                    result.errorDetails?.errorMessage?.let {
                        view.onError(it)
                        view.sendEvent(AnalyticsEvent2.factory.couponFailure(voucher.couponCode,it))
                        view.trackEvent(AnalyticsEvent.couponApplied(voucher.couponCode,false,it))
                    } ?: view.showErrorRes(R.string.please_try_again_later)
                }
            }, { throwable ->
                view.sendTrackedEvent(TrackingEvent.factory.voucherApplyStatus(voucher.couponCode,voucher.amount,"No"))
                // A thrown error sends the tracked "No" and couponFailure events but, unlike the
                // null-result path, no couponApplied event.
                view.sendEvent(AnalyticsEvent2.factory.couponFailure(voucher.couponCode,"Error Applying Coupon. Please try again"))
                view.showErrorRes(R.string.error_apply_coupon)
                Timber.e(throwable, "L86")
            })

        addDisposables(disposable)
    }

    /**
     * Each state is wrapped in a one-item Observable so that loadStateConsumer always receives it
     * on the ui scheduler, whichever thread the hook that called this ran on.
     */
    private fun dispatchState(state: LoadState) {
        addDisposables(
            Observable.just(state)
                .observeOn(schedulers.ui())
                // errors while delivering the state are ignored
                .subscribe(loadStateConsumer, { })
        )
    }



}
