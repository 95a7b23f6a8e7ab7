/*
 * Builds a SortOptionsPresenter for a sort-options view, returning a new instance per call.
 */
package app.filter.factory2

import app.checkout.CustomerRepository
import rx.SchedulerProvider
import app.sort.SortOptionsPresenter
import app.sort.SortOptionsView

class SecondaryFilterPresenterFactory {
    fun create(
        view: SortOptionsView,
        schedulersFacade: SchedulerProvider,
        repository: CustomerRepository
    ): SortOptionsPresenter {
        // The constructor takes repository before schedulers, which is the reverse of create's
        // parameter order.
        return SortOptionsPresenter(
            view,repository,schedulersFacade
        )
    }
}
