/*
 * Runs a two-page review form through a shared event bus and posts the combined answers as one
 * review. observeEvents must be called first, since it subscribes handleEvent to the bus. The
 * first page's validated extras are kept in firstPageArgs. When the second page validates, its
 * extras are merged into that bundle and handed to submitReview. submitReview posts on the io
 * scheduler, publishes loading states, and closes the view after a non-null result. Every
 * subscription goes through addDisposables.
 */
package app.postreview

import android.os.Bundle
import app.session.BasePresenter
import app.session.BasePresenter.LoadState
import app.checkout.CustomerRepository
import app.res.ResourceIds2
import com.zalrador.evacustomer.common.data.dto.reviews.PostReviewRequest
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import rx.SchedulerProvider
import timber.log.Timber
import address.pincode.EventBus
import analytics2.AnalyticsEvent2
import analytics2.TrackingEvent

class PostReviewPresenter(view: PostReviewView, private val schedulers: SchedulerProvider, repository: CustomerRepository) : BasePresenter<PostReviewView, CustomerRepository>(view, repository) {

    private object PostReviewErrorLogger : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            Timber.tag("PostReviewPresenter").e(throwable, "L:31")
        }
    }

    companion object

    private var firstPageArgs: Bundle? = null

    private fun handleEvent(event: EventBus.Event) {

        when (event.event) {
            "ACTION_FIRST_PAGE_VALIDATED" -> {
                // The extras are held until the second page validates; a second-page event that
                // arrives before this one finds null and is ignored.
                firstPageArgs = event.extras
                view.showSubmitState()
            }
            "ACTION_SECOND_PAGE_VALIDATED" -> {
                val bundle = firstPageArgs
                if (bundle != null) {
                    // The second page's extras are merged into the stored bundle itself, so any
                    // key present on both pages keeps the second page's value.
                    bundle.putAll(event.extras)
                    // If "extra_user_since" or "extra_age" is absent, the view's key lookups
                    // receive an empty string.
                    val request = PostReviewRequest.createAPost(view.modelCode, view.getUsedSinceKey(bundle.getString("extra_user_since","")), view.getUserAgeKey(bundle.getString("extra_age","")), bundle)
                    submitReview(request)
                }
            }
            "NEED_DATA" -> {
                // The bundle is filled from the repository cache so the view can prefill name and
                // email.
                val extraData = Bundle()
                extraData.putString("firstName", repository.cache.getString("FirstName"))
                extraData.putString("extra_last_name", repository.cache.getString("SurName"))
                extraData.putString("extra_email", repository.cache.getString("UserEmail"))
                view.onExtraData(extraData)
            }
        }
    }

    /**
     * Publish and add reviews
     */
    fun submitReview(postReviewRequest: PostReviewRequest) {

        // When offline, the method returns before any request is made or any load state is
        // published.
        if (!view.isNetworkAvailable()) {
            view.onError(ResourceIds2.NO_NETWORK_MSG)
            return
        }

        val postDisposable = repository.postReview(postReviewRequest)
                .doOnSubscribe {
                    // This publishes LOADING when the post is subscribed, before any result
                    // arrives.
                    publishState(LoadState.LOADING)
                }
                .doOnSuccess {
                    publishState(LoadState.COMPLETE)
                }
                .doOnError {
                    publishState(LoadState.ERROR)
                }
                .observeOn(schedulers.main())
                .subscribeOn(schedulers.io())
                .subscribe({
                    // A null result sends no events and leaves the view open.
                    if (it != null) {
                        view.sendEvent(AnalyticsEvent2.reviewPosted(view.productName, postReviewRequest))
                        view.sendTrackedEvent(TrackingEvent.reviewPosted(postReviewRequest.offerReference, view.productName, view.categoryName, postReviewRequest.note, postReviewRequest.usedSince, postReviewRequest.recommended))
                        view.onError(ResourceIds2.REVIEW_SUBMITTED)
                        view.onFinishRequested()
                    }
                }, {
                    // ERROR has already been published by doOnError, so this branch only tells the
                    // user the post failed.
                    view.onError(ResourceIds2.REVIEW_FAILED)
                })
        addDisposables(postDisposable)
    }

    fun observeEvents() {
        // Subscribed at once, so a "NEED_DATA" posted as soon as a page's view is created is not
        // missed; each event is handled on the thread that posts it.
        val reviewsDisposable: Disposable = EventBus.getInstance().events().subscribeOn(Schedulers.trampoline())
                .subscribe(this::handleEvent, PostReviewErrorLogger)

        addDisposables(reviewsDisposable)
    }

    /**
     * Publish state to listener
     */
    private fun publishState(state: LoadState) {
        // Each state change is emitted on io and pushed into loadStateConsumer, and every publish adds
        // another disposable.
        val disposable = Observable.just(state)
                .observeOn(schedulers.io())
                .subscribe(loadStateConsumer, { throwable -> logError(throwable) })

        addDisposables(disposable)
    }

    private fun logError(e: Throwable) {
        Timber.tag("PostReviewPresenter").e(e, "L:83")
    }
}
