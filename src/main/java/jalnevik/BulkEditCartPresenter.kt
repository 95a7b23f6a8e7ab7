/*
 * Handles a bulk cart edit screen by reacting to cart bus events and by sending item-based or
 * id-based modification requests to the repository. Each request runs on the io scheduler and
 * delivers its result on the main scheduler. It shows a loader and emits LOADING, then COMPLETE or
 * ERROR, to loadStateConsumer. Success navigates back, and failure shows the modify dialog. Events
 * are only handled after observeCartActions has been called, and every subscription is registered
 * through addDisposables.
 */
package jalnevik

import app.checkout.CartRepository
import app.session.BasePresenter
import app.session.BasePresenter.LoadState
import com.zalrador.evacustomer.common.data.dto.cart.ModifyCartItemRequest
import com.zalrador.evacustomer.common.data.dto.cart.ModifyCartItemList
import com.zalrador.evacustomer.purchaseflow.cart.CartEventBus as CartEvents
import rx.SchedulerProvider
import io.reactivex.Observable
import resources.R
import timber.log.Timber

class BulkEditCartPresenter(
    view: BulkEditCartView,
    private val schedulers: SchedulerProvider,
    repository: CartRepository,
) : BasePresenter<BulkEditCartView, CartRepository>(view, repository) {

    fun observeCartActions() {
        addDisposables(
            CartEvents.getInstance().events()
                .observeOn(schedulers.main())
                .subscribe(::handleCartAction, { Timber.d(it) })
        )
    }

    /**
     * Unknown event names are ignored, and a bulk delete with no args or no item list sends
     * nothing.
     */
    private fun handleCartAction(action: CartEvents.Event) {
        when (action.event) {
            "ACTION_MODIFY_CONVENIENCE" -> {
                view.modifyLineType()
            }
            "ACTION_BULK_DELETE" -> {
                (action.args?.getStringArrayList("EXTRA_CART_PRODUCT_ITEM"))?.let {
                    modifyCartItems(ModifyCartItemRequest(it))
                }
            }
        }
    }

    /**
     * Wrapping each state in a one-item Observable delivers it on the main scheduler, even when it
     * is raised on the subscribing thread from doOnSubscribe.
     */
    private fun dispatchState(state: LoadState) {
        addDisposables(
            Observable.just(state)
                .observeOn(schedulers.main())
                // Errors while delivering the state are ignored.
                .subscribe(loadStateConsumer) { }
        )
    }

    fun modifyCartItems(modifyCartLineReq: ModifyCartItemRequest) {
        // When offline it only shows a toast: no loader appears, no state is emitted and no
        // request is made.
        if (!view.isNetworkAvailable()) {
            view.showToastRes(R.string.str_please_try_later)
            return
        }
        view.showLoader(true)
        repository.modifyCartItemQuantity(modifyCartLineReq)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .doOnSubscribe { dispatchState(LoadState.LOADING) }
            .doOnSuccess { dispatchState(LoadState.COMPLETE) }
            .doOnError { dispatchState(LoadState.ERROR) }
            .subscribe({
                view.showLoader(false)
                view.navigateBack()
            }, {
                // The loader is hidden on both the success and the error path before the view
                // moves on.
                view.showLoader(false)
                Timber.tag("BulkEditV2CartFragment").e(it, "L:40")
                view.showModifyCartDialog(true, null)
            })
            .let { addDisposables(it) }
    }

    fun modifyCartItemIds(modifyCartLineReq: List<ModifyCartItemList>) {
        // Follows the same flow as modifyCartItems, but passes a list of item-id entries to
        // modifyCartItems on the repository.
        if (!view.isNetworkAvailable()) {
            view.showToastRes(R.string.str_please_try_later)
            return
        }
        view.showLoader(true)
        repository.modifyCartItems(modifyCartLineReq)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .doOnSubscribe { dispatchState(LoadState.LOADING) }
            .doOnSuccess { dispatchState(LoadState.COMPLETE) }
            .doOnError { dispatchState(LoadState.ERROR) }
            .subscribe({
                view.showLoader(false)
                view.navigateBack()
            }, {
                view.showLoader(false)
                Timber.tag("BulkEditCartV2Presenter").e(it, "L:61")
                // Passes false where the item-based path passes true, so the view can tell which
                // request failed.
                view.showModifyCartDialog(false, null)
            })
            .let { addDisposables(it) }
    }

    companion object
}
