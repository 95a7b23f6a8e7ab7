/*
 * Provides the review list's presenter by passing the fragment, schedulers and customer repository
 * unchanged, in the same order, to ReviewPresenter's constructor.
 */
package reviewlistdi

import app.analytics.tracker.ReviewListFragment
import app.analytics.tracker.ReviewPresenter
import app.checkout.CustomerRepository
import rx.SchedulerProvider

class ReviewListFragmentModule {
    fun providePresenter(view: ReviewListFragment, schedulers: SchedulerProvider, repository: CustomerRepository): ReviewPresenter {
        return ReviewPresenter(view, schedulers, repository)
    }
}
