/*
 * Builds a HomePresenter from the view, scheduler provider and customer repository it is given,
 * passing them straight through in that order.
 */
package screens

import app.checkout.CustomerRepository
import rx.SchedulerProvider
import app.ui2.HomeView
import com.zalrador.evacustomer.home.HomePresenter

public class HomePresenterFactory {
    public fun createHomePresenter(
        view: HomeView,
        schedulersFacade: SchedulerProvider,
        dashboardRepository: CustomerRepository,
    ): HomePresenter {
        return HomePresenter(view, schedulersFacade, dashboardRepository)
    }
}
