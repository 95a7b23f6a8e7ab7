/*
 * Builds a new return-mode presenter on each call. ReturnsModePresenterProvider.create calls it
 * and throws on a null result.
 */
package returnsmodemodule

import app.checkout.CustomerRepository
import returns2.ReturnsModePresenter
import returns2.ReturnsModeView
import rx.SchedulerProvider

class ReturnsModeModule {

    fun create(
        view: ReturnsModeView,
        schedulers: SchedulerProvider,
        repository: CustomerRepository
    ): ReturnsModePresenter {
        return ReturnsModePresenter(view, schedulers, repository)
    }
}
