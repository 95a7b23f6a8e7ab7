/*
 * Builds a DeliveryFeedbackPresenter for a SizeView from a customer repository and a scheduler
 * provider.
 */
package app.factory.size

import app.checkout.CustomerRepository
import app.feedback.DeliveryFeedbackPresenter
import app.feedback.SizeView
import rx.SchedulerProvider

class SizePresenterFactory {

    fun createPresenter(
        view: SizeView,
        repository: CustomerRepository,
        schedulers: SchedulerProvider): DeliveryFeedbackPresenter {
        // The arguments go in the same order as this method's parameters.
        return DeliveryFeedbackPresenter(view, repository, schedulers)
    }
}
