/*
 * Builds a SellerPresenter from the given view, repository and schedulers, passing them straight
 * through; the factory holds no state.
 */
package app.search.presenter

import app.checkout.CustomerRepository
import rx.SchedulerProvider
import app.seller.SellerPolicyView
import app.seller.SellerPresenter

class TrendingPresenterFactory {
    fun createPresenter(view: SellerPolicyView, repository: CustomerRepository, schedulers: SchedulerProvider): SellerPresenter {
       return SellerPresenter(view, repository, schedulers)
    }
}
