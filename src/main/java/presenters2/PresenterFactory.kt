/*
 * Builds an IxlaRioPresenter from a view, a scheduler provider and a customer repository.
 */
package presenters2

import ixlario.AddressCancelView
import ixlario.IxlaRioPresenter
import app.checkout.CustomerRepository
import rx.SchedulerProvider

/**
 * 創建AddressCancelView的Presenter
 */
class PresenterFactory {

    /**
     * Each call returns a new instance, with the arguments passed straight to the constructor in
     * the same order.
     */
    fun createPresenter(view: AddressCancelView, schedulers: SchedulerProvider, repository: CustomerRepository): IxlaRioPresenter {
        return IxlaRioPresenter(view, schedulers, repository)
    }

}
