/*
 * Builds a BulkEditCartPresenter by passing a view, a scheduler provider and a cart repository
 * straight to its constructor.
 */
package app.factory.service

import jalnevik.BulkEditCartPresenter
import jalnevik.BulkEditCartView
import app.checkout.CartRepository
import rx.SchedulerProvider

class ServicePresenterFactory {

    fun createPresenter(
        view: BulkEditCartView,
        schedulersFacade: SchedulerProvider,
        repository: CartRepository): BulkEditCartPresenter {
        // The arguments go in the same order as this method's parameters.
        return BulkEditCartPresenter(view, schedulersFacade, repository)
    }
}
