/*
 * Binds CartAddedView to a CartRepository via BasePresenter and keeps a SchedulerProvider.
 */
package app.cartdialog

import app.checkout.CartRepository
import rx.SchedulerProvider
import app.session.BasePresenter

class CartAddedPresenter(
    view: CartAddedView,
    repository: CartRepository,
    private val schedulers: SchedulerProvider
) : BasePresenter<CartAddedView, CartRepository>(view, repository) {
    companion object
}
