/*
 * Passes a SortOptionsView and CustomerRepository to BasePresenter and holds a SchedulerProvider,
 * adding no methods.
 */
package app.sort

import app.checkout.CustomerRepository
import rx.SchedulerProvider
import app.session.BasePresenter

class SortOptionsPresenter(
    view: SortOptionsView,
    repository: CustomerRepository,
    private val schedulers: SchedulerProvider
) : BasePresenter<SortOptionsView, CustomerRepository>(view, repository)
