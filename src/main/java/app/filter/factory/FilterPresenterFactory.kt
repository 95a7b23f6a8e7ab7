/*
 * Builds a RefundModePresenter for a FilterView, handing the repository before the schedulers,
 * unlike this method's own parameter order.
 */
package app.filter.factory

import app.bankaccount.FilterView
import app.bankaccount.RefundModePresenter
import app.checkout.CustomerRepository
import rx.SchedulerProvider

class FilterPresenterFactory {

    fun createFilterPresenter(
        view: FilterView,
        schedulers: SchedulerProvider,
        repository: CustomerRepository
    ): RefundModePresenter {
        return RefundModePresenter(view, repository, schedulers)
    }

}
