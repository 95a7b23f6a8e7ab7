package app.analytics.tracker

import app.checkout.CustomerRepository
import com.zalrador.evacustomer.common.data.dto.reviews.RatingResponse
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import rx.SchedulerProvider
import standin.RepositoryStart
import standin.RepositoryStart.Companion.idleUntil

/** A star filter chosen on the review list reaches the reviews service as the rating filter, and page 1 comes back to the view. */
@RunWith(RobolectricTestRunner::class)
class ReviewPresenterTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun starFilterShowsOnlyReviewsWithThatRating() {
        val start = RepositoryStart(session = true)
        val repository = start.repository(::CustomerRepository)
        var shown: RatingResponse? = null
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ReviewView::class.java)) { _, method, args ->
            if (method.name == "appendReviews") shown = args[0] as RatingResponse
            null
        } as ReviewView

        // As the review list asks for page 1 after a star selection: five stars, appended.
        ReviewPresenter(view, SchedulerProvider(), repository)
            .loadReviewsPage("8500005", 1, "createdAt", "des", 5, false, true)
        idleUntil { shown != null }

        assertEquals(listOf(5, 5), shown?.userReviews?.map { it.note })
        start.db.close()
    }
}
