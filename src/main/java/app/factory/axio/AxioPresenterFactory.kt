/*
 * Builds a fresh HomePopupPresenter on each call; the factory keeps no state.
 */
package app.factory.axio

import app.checkout.CustomerRepository
import rx.SchedulerProvider
import bottomsheet.AxioContract
import bottomsheet.HomePopupPresenter

class AxioPresenterFactory {

    fun createPresenter(axioContract: AxioContract, schedulersFacade:SchedulerProvider,repository: CustomerRepository):HomePopupPresenter{
        // Reorders the arguments because the constructor takes the repository before the scheduler
        // provider.
        return HomePopupPresenter(axioContract,repository,schedulersFacade)
    }
}
