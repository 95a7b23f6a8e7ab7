/*
 * Builds a SchedulerPresenter from a view, a repository and a scheduler provider, passing the
 * repository before the schedulers to match that constructor's order.
 */
package sizeselect

import app.articleselect.SchedulerPresenter
import app.articleselect.SdkCore
import app.checkout.CustomerRepository
import rx.SchedulerProvider

class SizeSelectPresenterFactory {
    fun create(
        sizeSelectView: SdkCore,
        schedulersFacade: SchedulerProvider,
        repository: CustomerRepository
    ): SchedulerPresenter = SchedulerPresenter(
        sizeSelectView,
        repository,
        schedulersFacade
    )
}
