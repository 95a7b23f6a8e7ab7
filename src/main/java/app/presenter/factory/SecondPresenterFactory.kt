/*
 * Builds an ExchangeListPresenter around a ReplacementThankYouView, forwarding schedulers and
 * repository in create's own order, with a new instance per call.
 */
package app.presenter.factory

import app.checkout.CustomerRepository
import app.exchange.ExchangeListPresenter
import app.exchange.ReplacementThankYouView
import rx.SchedulerProvider

class SecondPresenterFactory {
    fun create(view: ReplacementThankYouView, schedulers: SchedulerProvider, repository: CustomerRepository): ExchangeListPresenter {
        return ExchangeListPresenter(view,  schedulers,repository)
    }
}
