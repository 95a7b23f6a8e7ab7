/*
 * Builds a SportCategoryPresenter for a view. The presenter takes the repository before the
 * schedulers, the reverse of createPresenter's parameter order.
 */
package sportcategory.di

import app.checkout.CustomerRepository
import rx.SchedulerProvider
import com.zalrador.evacustomer.home.sportCategory.SportCategoryView
import sportcategory.presenter.SportCategoryPresenter

class SportCategoryPresenterFactory {
    fun createPresenter(
        view: SportCategoryView,
        schedulersFacade: SchedulerProvider,
        repository: CustomerRepository
    ): SportCategoryPresenter {
        return SportCategoryPresenter(view, repository, schedulersFacade)
    }
}
