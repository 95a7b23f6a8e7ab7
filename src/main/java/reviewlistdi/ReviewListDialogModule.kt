/*
 * Builds a new review presenter on each call. ReviewListDialogPresenterFactory calls it and throws
 * on a null result.
 */
package reviewlistdi

import app.analytics.tracker.ReviewListDialog
import app.analytics.tracker.ReviewPresenter
import app.checkout.CustomerRepository
import rx.SchedulerProvider

class ReviewListDialogModule {
    fun providePresenter(view: ReviewListDialog, schedulers: SchedulerProvider, repository: CustomerRepository): ReviewPresenter {
        return ReviewPresenter(view, schedulers, repository)
    }
}
