/*
 * Loads product reviews from the repository on the io scheduler and hands results to the view on
 * the main thread. Each request reports LOADING, COMPLETE or ERROR through emitState, and every
 * subscription is registered with addDisposables. There are two paging paths. loadReviews keeps
 * its own page counters, guarded by isLoading. loadReviewsPage takes the page from the caller and
 * chooses whether to show, append or replace. loadReview and voteReview fetch a single review and
 * open its detail.
 */
package app.analytics.tracker

import app.checkout.CustomerRepository
import app.home.formatUserReviews
import timber.log.Timber
import io.reactivex.Observable
import app.res.ResourceIds
import rx.SchedulerProvider
import app.session.BasePresenter

class ReviewPresenter(
    view: ReviewView,
    private val schedulers: SchedulerProvider,
    repository: CustomerRepository
) : BasePresenter<ReviewView, CustomerRepository>(
    view,
    repository
) {
    /**
     * Set before a loadReviews request and cleared in both of its callbacks, so only one
     * counter-driven request runs at a time.
     */
    private var isLoading: Boolean = false
    private var previousPage = 1
    private var nextPage = 1
    /**
     * Starts at 0, so forward loads in loadReviews are blocked until setMaxPages supplies a count.
     */
    private var maxPages = 0
    /**
     * Holds the last non-null id passed to either loading method.
     */
    var productId: String? = null
    companion object

    fun setPreviousPage(prevPage: Int?) {
        prevPage?.let {
            previousPage = prevPage
        }
    }

    fun setMaxPages(pages: Int?) {
        pages?.let {
            maxPages = pages
        }
    }

    fun loadReviews(
        productId: String?,
        sort: String,
        direction: String,
        currentPage: Int?,
        forward: Boolean
    ) {
        // With maxPages 3, forward calls request pages 2 and then 3, and the third forward call
        // returns here. Backward loads stop once previousPage reaches 0.
        if (isLoading || (forward && nextPage >= maxPages) || (!forward && previousPage <= 0)) return
        if (forward) {
            // Incremented before the request, so the counter it sends is the page after the last
            // one loaded.
            nextPage++
        }
        isLoading = true

        productId?.let {
            this.productId = it
            getView().showLoading()

            // The page counter is passed as rating, and the caller's currentPage is passed as
            // offset.
            addDisposables(getRepository().getReviews(
                productModelId = productId,
                rating = if (forward) nextPage else previousPage,
                sort = sort,
                direction = direction,
                offset = currentPage
            )
                .map { ratRes ->
                    ratRes.formatUserReviews()
                    // The value returned by formatUserReviews is ignored, and the same response
                    // object continues downstream.
                    ratRes
                }
                .doOnSubscribe { emitState(LoadState.LOADING) }
                .doOnSuccess { emitState(LoadState.COMPLETE) }
                .doOnError { emitState(LoadState.ERROR) }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe({
                    isLoading = false
                    if (!forward) {
                        // Decremented only on success, so a failed backward load retries the same
                        // page next time.
                        previousPage--
                    }
                    getView().showReviews(it)
                }, {
                    // Cleared on failure too; without this the guard would block every later call.
                    isLoading = false
                    getView().hideLoading()
                    getView().onError(ResourceIds.genericErrorMessage)
                })
            )
        }
    }

    fun loadReview(reviewId: String) {
        addDisposables(
            getRepository().getTranslatedReviews(
                reviewId
            )
                .doOnSubscribe { emitState(LoadState.LOADING) }
                .doOnSuccess { emitState(LoadState.COMPLETE) }
                .doOnError { emitState(LoadState.ERROR) }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe({
                    // If title, body or id is null, nothing is shown. A missing answer becomes an
                    // empty string.
                    getView().showReviewDetail(it?.title ?: return@subscribe,
                        it.body ?: return@subscribe,
                        it.id ?: return@subscribe,
                        it.answer?.body ?: "")
                }, {
                    getView().showErrorRes(ResourceIds.reviewsErrorMessage)
                    getView().showErrorToast(ResourceIds.reviewsErrorMessage)
                })

        )
    }

    // Delivers the load state to the base presenter's state consumer on the main thread
    private fun emitState(state: LoadState) {
        // Wraps each state in its own Observable so the consumer runs on the main thread. The doOn
        // hooks that call this can run on the io thread.
        addDisposables(Observable.just(state)
            .observeOn(schedulers.mainThread())
            .subscribe(loadStateConsumer) { Timber.tag("ReviewPresenter").e(it, "L:100") }
        )

    }

    fun voteReview(
        reviewId: String,
        value: Int,
        openPopUp: Boolean
    ) {
        addDisposables(
            getRepository().updateReviewLikeDislike(
                reviewId, value
            )
                .doOnSubscribe { emitState(LoadState.LOADING) }
                .doOnSuccess { emitState(LoadState.COMPLETE) }
                .doOnError { emitState(LoadState.ERROR) }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe({
                    // toInt throws NumberFormatException when reviewId is not numeric.
                    getView().setReviewId(reviewId.toInt())
                    if(openPopUp) {
                        // Unlike loadReview, a missing answer here also skips the detail.
                        getView().showReviewDetail(it?.title ?: return@subscribe,
                            it.body ?: return@subscribe,
                            it.id ?: return@subscribe,
                            it.answer?.body ?: return@subscribe)
                    }
                }, {
                    getView().showErrorToast(ResourceIds.reviewsErrorMessage)
                })

        )
    }

    /**
     * A part of 0 gives 0 whatever the total; otherwise float division applies, e.g. total 40 with
     * part 10 gives 25f.
     */
    fun percentageOf(
        total: Int,
        part: Int
    ) = if (part == 0) 0f else 100 * (part.toFloat() / total)

    fun loadReviewsPage(
        productId: String?,
        page: Int,
        sort: String,
        direction: String,
        startOrder: Int?,
        resetPagination: Boolean,
        append: Boolean
    ) {
        productId?.let {
            this.productId = it
            getView().showLoading()
            addDisposables(getRepository().getReviews(
                productModelId = productId,
                rating = page,
                sort = sort,
                direction = direction,
                offset = startOrder
            )
                .map { ratRes ->
                    ratRes.formatUserReviews()
                    ratRes
                }
                .doOnSubscribe { emitState(LoadState.LOADING) }
                .doOnSuccess { emitState(LoadState.COMPLETE) }
                .doOnError { emitState(LoadState.ERROR) }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe({
                    // Loading is hidden first, and the show branches then turn it back on together
                    // with the loader.
                    getView().hideLoading()
                    // Page 1 with a reset, or any later page without one, shows the list fresh.
                    // Page 1 without a reset, or a later page with one, appends or replaces
                    // depending on append.
                    if (page == 1 && resetPagination) {
                        getView().setLoaderVisible(true)
                        getView().showLoading()
                        getView().showReviews(it)
                    } else {
                        if (page == 1 || resetPagination) {
                            if (append) {
                                getView().appendReviews(it)
                            } else {
                                getView().replaceReviews(it)
                            }
                        }
                        else {
                            getView().setLoaderVisible(true)
                            getView().showLoading()
                            getView().showReviews(it)
                        }
                    }
                }, {
                    // This path keeps no guard flag, so overlapping calls are not blocked.
                    getView().hideLoading()
                    getView().onError(ResourceIds.genericErrorMessage)
                })
            )
        }
    }
}
