/*
 * Creates the CMS page presenter, passing the cart view, schedulers and customer repository to
 * SolvovanPagePresenter unchanged and in the same order.
 */
package solvovan

import app.checkout.CustomerRepository
import rx.SchedulerProvider
import solvovan.page.CartView
import solvovan.page.SolvovanPagePresenter

class SolvovanPagePresenterFactory {

    fun createPresenter(
        view: CartView,
        schedulers: SchedulerProvider,
        repository: CustomerRepository
    ): SolvovanPagePresenter {
        return SolvovanPagePresenter(view, schedulers, repository)
    }
}
