/*
 * Builds a FilterPresenter from a facet view, schedulers, repository and DyManager, passed on in
 * the same order the constructor takes them, with a new instance per call.
 */
package app.filter.factory2

import app.checkout.CustomerRepository
import app.filter.FacetView
import rx.SchedulerProvider
import com.zalrador.evacustomer.common.data.dto.weldeVex.DyManager
import com.zalrador.evacustomer.home.filter.FilterPresenter

class FilterPresenterFactory {
    fun create(
        view: FacetView,
        schedulersFacade: SchedulerProvider,
        repository: CustomerRepository,
        dyManager: DyManager
    ): FilterPresenter {

        return FilterPresenter(
            view,
            schedulersFacade,
            repository,
            dyManager
        )
    }
}
