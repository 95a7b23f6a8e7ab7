/*
 * Builds a CartPresenter from the given view, scheduler provider and customer repository, passed
 * through unchanged.
 */
package app.cart.presenter

import app.cart.page.CartPresenter
import solvovan.page.CartView
import app.checkout.CustomerRepository
import rx.SchedulerProvider

class PresenterFactory{
    fun createPresenter(
            view: CartView,
            schedulers: SchedulerProvider,
            repository: CustomerRepository,
    ) =
        CartPresenter(view,schedulers,repository)
}
