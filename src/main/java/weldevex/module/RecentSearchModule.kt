/*
 * Builds the recent search presenter for a FacetGroups view, passing the schedulers, customer
 * repository and DyManager through in the order this method takes them.
 */
package weldevex.module

import app.checkout.CustomerRepository
import app.search.FacetGroups
import app.search.RecentSearchPresenter
import com.zalrador.evacustomer.common.data.dto.weldeVex.DyManager
import rx.SchedulerProvider

class RecentSearchModule {

    fun providePresenter(
        view: FacetGroups,
        schedulers: SchedulerProvider,
        repository: CustomerRepository,
        dyManager: DyManager
    ): RecentSearchPresenter {
        return RecentSearchPresenter(view, schedulers, repository, dyManager)
    }
}
