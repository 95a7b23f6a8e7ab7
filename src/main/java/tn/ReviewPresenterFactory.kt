/*
 * Builds the post-review presenter by handing the view, schedulers and customer repository
 * unchanged to PostReviewPresenter's constructor.
 */
package tn

import app.checkout.CustomerRepository
import app.postreview.PostReviewPresenter
import app.postreview.PostReviewView
import rx.SchedulerProvider

class ReviewPresenterFactory {
    fun providePresenter(view: PostReviewView, schedulers: SchedulerProvider, repository: CustomerRepository): PostReviewPresenter {
        return PostReviewPresenter(view, schedulers, repository)
    }
}
