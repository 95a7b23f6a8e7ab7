/*
 * Builds the post-review presenter for PostReviewPresenterFactory, with the activity itself as the
 * presenter's view.
 */
package postreview

import app.postreview.PostReviewPresenter
import com.zalrador.evacustomer.review.postReview.PostReviewActivity
import app.checkout.CustomerRepository
import rx.SchedulerProvider

class PostReviewModule {
    fun providePresenter(view: PostReviewActivity, schedulers: SchedulerProvider, repository: CustomerRepository): PostReviewPresenter {
        return PostReviewPresenter(view, schedulers, repository)
    }
}
