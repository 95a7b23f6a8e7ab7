/*
 * Builds a BilledItemsPresenter from a BilledItemsView, SchedulerProvider and CartRepository,
 * passing them in the same order as this method receives them.
 */
package orderstatus

import app.checkout.CartRepository
import rx.SchedulerProvider
import app.returns2.BilledItemsView
import app.returns2.BilledItemsPresenter

class OrderStatusPresenterFactory {

    fun createPresenter(
        view: BilledItemsView,
        schedulers: SchedulerProvider,
        repository: CartRepository
    ) : BilledItemsPresenter {
       return BilledItemsPresenter(
            view,
            schedulers,
            repository
        )
    }
}
