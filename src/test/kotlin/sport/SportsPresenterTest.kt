package sport

import androidx.room.Room
import app.checkout.CustomerRepository
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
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

/**
 * A first open of the sports page fetches the category tree, keeps the sports under "1001" in
 * Room with the day's timestamp, and shows them from that cache.
 */
@RunWith(RobolectricTestRunner::class)
class SportsPresenterTest {

    @After
    fun tearDown() {
        stopKoin()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun firstOpenFetchesCachesAndShowsTheSports() {
        val start = RepositoryStart(session = true, inPlace = true)
        val repository = start.repository(::CustomerRepository)
        val shown = ArrayList<List<SportItem>?>()
        val view = Proxy.newProxyInstance(PresenterView::class.java.classLoader, arrayOf(PresenterView::class.java)) { _, method, args ->
            @Suppress("UNCHECKED_CAST")
            if (method.name == "showSports") shown.add(args[0] as List<SportItem>?)
            when (method.returnType) { java.lang.Boolean.TYPE -> true; String::class.java -> ""; else -> null }
        } as PresenterView

        SportsPresenter(view, SchedulerProvider(), repository).loadQuickCategories(true)

        // The all-sports grid: one item per sport, sorted by label.
        val sports = shown.last()!!.filter { it.count == 35 }.map { it.category!!.label }
        assertEquals(listOf("Cycling", "Fitness", "Hiking", "Running"), sports)
        assertEquals(5L, repository.countSportCategories().blockingGet())
        assertTrue(start.preferences.getSportLastUpdate() > 0)
        start.db.close()
    }
}
