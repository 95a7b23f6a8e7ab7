/*
 * Opens the CMS page for the slug "about-us" through SolvovanPagePresenter and checks the title
 * passed to updateToolbar and the floors passed to onHomePageLoaded. The proxy view answers true
 * for isViewAttached and isNetworkAvailable and null for every other method.
 */
package solvovan.page

import app.checkout.CustomerRepository
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import rx.SchedulerProvider
import standin.RepositoryStart
import standin.RepositoryStart.Companion.idleUntil

/** A CMS page link opens the page of that slug: its title goes to the toolbar and its floors to the list. */
@RunWith(RobolectricTestRunner::class)
class SolvovanPagePresenterTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun pageOfTheSlugIsShownWithItsTitle() {
        val start = RepositoryStart(session = true)
        val repository = start.repository(::CustomerRepository)
        var title: String? = null
        var floors: List<HomePageResponse.Floor>? = null
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CartView::class.java)) { _, method, args ->
            when (method.name) {
                "isViewAttached", "isNetworkAvailable" -> true
                "updateToolbar" -> { title = args[0] as String?; null }
                "onHomePageLoaded" -> { @Suppress("UNCHECKED_CAST") floors = args[0] as List<HomePageResponse.Floor>?; null }
                else -> null
            }
        } as CartView

        // The first argument is false.
        SolvovanPagePresenter(view, SchedulerProvider(), repository).loadPageBySlug(false, "about-us")
        // Only the floors are waited for, so the title assertion holds only if updateToolbar runs
        // no later than onHomePageLoaded.
        idleUntil { floors != null }

        assertEquals("About us", title)
        assertTrue(floors!!.isNotEmpty())
        start.db.close()
    }
}
