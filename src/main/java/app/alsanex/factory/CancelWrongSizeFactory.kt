/*
 * Builds a CancelWrongSizePresenter from a view, scheduler provider and customer repository,
 * passing them straight to its constructor in that order with no other setup.
 */
package app.alsanex.factory

import app.alsanex.view.AlsaNexView
import app.checkout.CustomerRepository
import rx.SchedulerProvider
import com.zalrador.evacustomer.home.homePage.cancelWrongSize.CancelWrongSizePresenter

class CancelWrongSizeFactory {

    fun create(
        view: AlsaNexView,
        schedulers: SchedulerProvider,
        repository: CustomerRepository
    ): CancelWrongSizePresenter {
        return CancelWrongSizePresenter(view, schedulers, repository)
    }
}
