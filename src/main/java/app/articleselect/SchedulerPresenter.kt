/*
 * Hands its SdkCore view and repository to BasePresenter and keeps the scheduler provider as a
 * private field.
 */
package app.articleselect

import app.checkout.CustomerRepository
import rx.SchedulerProvider
import app.session.BasePresenter

class SchedulerPresenter(
    view: SdkCore,
    repository: CustomerRepository,
    private val schedulers: SchedulerProvider
) : BasePresenter<SdkCore, CustomerRepository>(view, repository)
