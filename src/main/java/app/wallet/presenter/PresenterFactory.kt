/*
 * Builds a ReturnTrackingPresenter from its view, customer repository and scheduler provider,
 * passed straight to the constructor in that order.
 */
package app.wallet.presenter

import app.checkout.CustomerRepository
import rx.SchedulerProvider
import ui.returntracking.ReturnTrackingPresenter
import ui.returntracking.ReturnTrackingView

class PresenterFactory {
    fun create(
        view: ReturnTrackingView,
        repository: CustomerRepository,
        schedulers: SchedulerProvider
    ): ReturnTrackingPresenter {
        return  ReturnTrackingPresenter(view,repository,schedulers )
    }
}
