/*
 * Builds a PurchaseHistoryPresenter by passing the ContentView, CustomerRepository and
 * SchedulerProvider straight to its constructor, in the same order.
 */
package app.presenters

import purchasehistory.ContentView
import purchasehistory.PurchaseHistoryPresenter

import app.checkout.CustomerRepository

import rx.SchedulerProvider

class PresenterFactory {
    fun createPresenter(
        view: ContentView,
        repository: CustomerRepository,
        schedulers: SchedulerProvider
    ): PurchaseHistoryPresenter {
        return PurchaseHistoryPresenter(view, repository, schedulers)
    }
}
