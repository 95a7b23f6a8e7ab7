/*
 * Loads the cart from the repository, converts it into a payment summary and hands it to the view,
 * reporting LOADING, COMPLETE or ERROR as load states along the way. The repository call runs on
 * the IO scheduler and results arrive on the UI scheduler. When every seller's payment is done,
 * the presenter posts a navigation event on the purchase flow bus instead of showing the cart
 * list. Every subscription is passed to addDisposables. observeStoreState separately listens to
 * the shared PaymentSummaryStore's State events on the UI scheduler.
 */
package paymentsummary

import app.analytics.util.toPaymentSummaryViewModel
import app.checkout.CartRepository
import app.res.ResourceIds2
import app.session.BasePresenter
import app.session.BasePresenter.LoadState
import analytics2.AnalyticsEvent2
import com.zalrador.evacustomer.common.data.dto.payment_summery.PaymentSummeryResponse
import com.zalrador.evacustomer.common.data.dto.payment_summery.transformToViewData
import com.zalrador.evacustomer.purchaseflow.PurchaseFlowEventBus
import rx.SchedulerProvider
import paymentsummary.PaymentSummaryStore.State

class PaymentSummaryPresenter(
    view: ModeView,
    private val schedulers: SchedulerProvider,
    repository: CartRepository,
) : BasePresenter<ModeView, CartRepository>(view, repository) {

	companion object

	/**
	 * Set from each successful load; it stays false until one succeeds and is left unchanged when
	 * a load fails.
	 */
	var allSellerPaymentDone = false

	fun loadPaymentSummary() {
        // Without a connection only the message is shown; logged-in users also get the event tracked
        if (!getView().isNetworkAvailable()) {
            getView().showError(ResourceIds2.offlineTitle, ResourceIds2.dialogMessage, null)
            if (isLoggedIn) {
                getView().sendEvent(
                    AnalyticsEvent2.factory.noConnectionEvent(
                        memberName,
                        null
                    )
                )
            }
            return
        }
        // Called with true before the request; both the success and error handlers call it with
        // false afterwards.
        getView().showContent(true)
        val disposable =
            getRepository().getCart().map {
                // The `as` cast throws if the cart is of another type, and that exception goes to
                // the error handler below.
                toPaymentSummaryViewModel(it as PaymentSummeryResponse?)
            }.subscribeOn(schedulers.io()).observeOn(schedulers.ui()).doOnSubscribe {
                // Each hook goes through emitViewState rather than calling loadStateConsumer
                // directly.
                emitViewState(LoadState.LOADING)
            }.doOnSuccess {
                emitViewState(LoadState.COMPLETE)
            }.doOnError {
                emitViewState(LoadState.ERROR)
            }.subscribe({ it ->
                allSellerPaymentDone = it.isAllSellerPaymentDone
                // The cart id is saved only when the response carries one.
                it.cartId?.let { getRepository().saveCartId(it) }
                getView().showContent(false)
				// Either navigation is posted or the cart list is shown, never both.
				if (it.isAllSellerPaymentDone) {
					PurchaseFlowEventBus.getInstance()
						.post(PurchaseFlowEventBus.FlowEvent("NAVIGATE_TO_SURVEY_SPARROW", null))
				} else {
					getView().showCartList(it.transformToViewData())
				}
            }, {
                // Network or conversion failures end here after doOnError has already emitted
                // ERROR.
                getView().showContent(false)
                timber.log.Timber.tag("AmiOrderSummaryPresenter").d(it)
                getView().showError(ResourceIds2.errorTitle, ResourceIds2.dialogMessage, null)
            })
        addDisposables(disposable)
    }

	private fun handleState(state: State) {
		when (state) {
		}
	}

    /**
     * Wraps the state in a one-item Observable observed on the UI scheduler, so loadStateConsumer
     * always receives it there, whichever thread calls this.
     */
    private fun emitViewState(state: LoadState) {
        val disposable: io.reactivex.disposables.Disposable =
            io.reactivex.Observable.just(state).observeOn(schedulers.ui())
                .subscribe(loadStateConsumer, {
                    onViewStateError(it)
                })
        addDisposables(disposable)
    }

    private fun onViewStateError(throwable: Throwable) {
    }

	/**
	 * Every State the shared store emits is passed to handleState on the UI scheduler; stream
	 * errors are only logged.
	 */
	fun observeStoreState() {
		val disposable = PaymentSummaryStore.getInstance()
			.events()
			.observeOn(schedulers.ui())
			.subscribe({ state: State ->
				this.handleState(state)
			}, {
				timber.log.Timber.d(it)
			})
		addDisposables(disposable)
	}
}
