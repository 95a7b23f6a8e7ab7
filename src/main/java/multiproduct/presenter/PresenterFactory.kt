/*
 * Builds a MultiAddToCartPresenter from the given view, scheduler provider and repository.
 */
package multiproduct.presenter

import app.checkout.CustomerRepository
import app.multiadd.ComboView
import app.multiadd.MultiAddToCartPresenter
import rx.SchedulerProvider

class PresenterFactory {
    fun createMultiProductPresenter(
        multiProductAddToCartView: ComboView,
        schedulersFacade: SchedulerProvider,
        repository: CustomerRepository
    ): MultiAddToCartPresenter {
        // The constructor takes the repository before the schedulers, which is the reverse of this
        // method's parameter order.
        return MultiAddToCartPresenter(multiProductAddToCartView,repository, schedulersFacade)
    }
}
