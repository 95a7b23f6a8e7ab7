/*
 * Relays events from the shared cart event bus to the bulk edit screen and sends cart changes
 * through the repository. observeCartActions subscribes to the bus and hands each event to
 * handleCartAction. That method either updates the delivery type on the view or turns a bulk
 * delete into a ModifyCartItemRequest for submitCartModification. Both submit methods check the
 * network first and run the request on the io scheduler. They publish LOADING, COMPLETE or ERROR
 * through publishState, then close the screen on success or open a confirm dialog on failure.
 */
package app.cart

import app.checkout.CartRepository
import app.res.ResourceIds2
import rx.SchedulerProvider
import app.session.BasePresenter
import com.zalrador.evacustomer.common.data.dto.cart.ModifyCartItemRequest
import com.zalrador.evacustomer.purchaseflow.cart.CartEventBus as CartEvents
import io.reactivex.Observable
import timber.log.Timber

class BulkEditCartPresenter(
    view: BulkEditCartView,
    private val schedulers: SchedulerProvider,
    repository: CartRepository,
) : BasePresenter<BulkEditCartView, CartRepository>(view, repository) {

    /**
     * Wraps the state in a single-item stream delivered on the ui scheduler to loadStateConsumer,
     * so it can be called from any thread; the empty error handler drops whatever the consumer
     * throws.
     */
    private fun publishState(state: BasePresenter.LoadState) =
        Observable.just(state)
            .observeOn(schedulers.ui())
            .subscribe(
                loadStateConsumer,
                { }
            ).let { addDisposables(it) }

    /**
     * Each call adds another subscription to the bus, so calling it twice handles every event
     * twice.
     */
    fun observeCartActions() {
        CartEvents.getInstance()
            .observeEvents()
            .observeOn(schedulers.ui())
            .subscribe(
                { this.handleCartAction(it) },
                { Timber.d(it) }
            ).let { addDisposables(it) }
    }

    private fun handleCartAction(cartEvent: CartEvents.Event) {
        // Event names other than the two below match no branch and are ignored.
        when (cartEvent.event) {
            "ACTION_MODIFY_CONVENIENCE" -> {
                val args = cartEvent.args

                val hasTakeaway: Boolean? = args?.getBoolean("extra_takeaway_available")

                // hasTakeaway is null when the event carries no args, and that case shows the
                // generic error toast instead.
                if (hasTakeaway != null) {
                    view.onDeliveryTypeChanged(hasTakeaway)
                } else {
                    view.showToastRes(ResourceIds2.something_went_wrong)
                }
            }

            "ACTION_BULK_DELETE" -> {
                val args = cartEvent.args

                val products = args?.getStringArrayList("EXTRA_CART_PRODUCT_ITEM")

                // When the product list is missing, no request is sent and nothing is shown.
                products?.apply { submitCartModification(ModifyCartItemRequest(this)) }
            }

        }
    }

    fun submitCartModification(modifyCartLineReq: ModifyCartItemRequest) {
        // When offline, only a toast is shown: no request starts and no load state is published.
        if (!view.isNetworkAvailable()) {
            view.showToastRes(ResourceIds2.error_no_connection)
            return
        }
        repository.modifyCartItemQuantity(modifyCartLineReq)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe { publishState(BasePresenter.LoadState.LOADING) }
            .doOnSuccess { publishState(BasePresenter.LoadState.COMPLETE) }
            .doOnError { publishState(BasePresenter.LoadState.ERROR) }
            .subscribe(
                {
                    view.goBack()
                },
                {
                    Timber.tag("BulkEditCartPrstr").e(it, "L:40")
                    view.showConfirmDialog(true, null)
                }
            ).let { addDisposables(it) }
    }

    fun submitCartModificationWithError(modifyCartLineReq: ModifyCartItemRequest, message: String?) {
        if (!view.isNetworkAvailable()) {
            view.showToastRes(ResourceIds2.error_no_connection)
            return
        }
        // Follows the same flow as submitCartModification but calls repository.modifyCartItem; a
        // failure passes false and the caller's message to the confirm dialog instead of true and
        // null.
        repository.modifyCartItem(modifyCartLineReq)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe { publishState(BasePresenter.LoadState.LOADING) }
            .doOnSuccess { publishState(BasePresenter.LoadState.COMPLETE) }
            .doOnError { publishState(BasePresenter.LoadState.ERROR) }
            .subscribe(
                {
                    view.goBack()
                },
                {
                    Timber.tag("BulkEditCartPrstr").e(it, "L:61")
                    view.showConfirmDialog(
                        false,
                        message
                    )
                }
            ).let { addDisposables(it) }
    }

    companion object
}
