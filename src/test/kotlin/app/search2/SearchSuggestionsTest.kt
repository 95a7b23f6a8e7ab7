package app.search2

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import app.analytics2.SearchManager
import app.checkout.CustomerRepository
import com.zalrador.evacustomer.common.data.dto.search.SearchSuggestionModel
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import rx.SchedulerProvider
import standin.RepositoryStart

/**
 * Typed text is looked up on Algolia's product and suggestion indexes; two overlapping lookups end
 * in one list (only the answer that brings the pending count to zero is shown), with at most six
 * product rows under the products header.
 */
@RunWith(RobolectricTestRunner::class)
class SearchSuggestionsTest {

    @After
    fun tearDown() {
        stopKoin()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun settle(ms: Long, until: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun overlappingLookupsShowOneListOfAtMostSixProducts() {
        val start = RepositoryStart(session = true, inPlace = true)
        val repository = start.repository(::CustomerRepository)
        // The screen, reduced to the calls a lookup ends in.
        val shown = ArrayList<List<*>?>()
        val view = Proxy.newProxyInstance(PresenterView::class.java.classLoader, arrayOf(PresenterView::class.java)) { _, method, args ->
            when (method.name) {
                "showSuggestions" -> shown.add(args[0] as List<*>?)
                "getGson" -> return@newProxyInstance com.google.gson.Gson()
                "getSuggestionHeader" -> return@newProxyInstance "Suggestions"
                "getProductHeader" -> return@newProxyInstance "Products"
            }
            if (method.returnType == java.lang.Boolean.TYPE) true else null
        } as PresenterView
        val presenter = SearchPresenter(view, SchedulerProvider(), repository)
        val searchManager = SearchManager(start.context)

        // twelve unisex products in the stand-in's catalogue
        presenter.searchSuggestions(searchManager, "unisex", false)
        presenter.searchSuggestions(searchManager, "unisex", false)
        settle(60_000) { shown.isNotEmpty() }
        settle(2_000) { false } // a second answer would show a second list


        assertEquals(1, shown.size)
        val rows = shown[0]!!.map { it as SearchSuggestionModel }
        val products = rows.dropWhile { it.header != "Products" }
        assertEquals(1, products.first().viewType)
        assertEquals(6, products.drop(1).count { it.viewType == 51 && it.product != null })
        start.db.close()
    }
}
