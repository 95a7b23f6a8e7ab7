/*
 * Builds a StoreStockPresenter by passing the given view, repository and scheduler provider to its
 * constructor, in that order.
 */
package store.viewall

import rx.SchedulerProvider
import app.checkout.CustomerRepository
import stock.StoreStockPresenter
import stock.StoreStockView

class PresenterFactory {
    fun createPresenter(viewAllStoreStockView: StoreStockView, schedulersFacade: SchedulerProvider, repository: CustomerRepository): StoreStockPresenter {
        return StoreStockPresenter(viewAllStoreStockView, repository, schedulersFacade)
    }
}
