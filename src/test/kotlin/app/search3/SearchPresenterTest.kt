/*
 * Two tests of SearchPresenter with proxy views that record the lists and categories handed to
 * them. The first starts an Algolia query for hiking and a category load together. It then pumps
 * the main looper until both callbacks have arrived or 60 seconds pass. The second builds the
 * start on an OkHttp client whose interceptor throws, so the child category load can only end on
 * its failure path.
 */
package app.search3

import android.os.Looper
import java.io.IOException
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import app.analytics2.SearchManager
import app.checkout.CustomerRepository
import com.zalrador.evacustomer.common.data.dto.AlgoliaSearchResponse
import com.zalrador.evacustomer.common.data.entity.SportCategory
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

/** A listing search goes through Algolia and hands the view the hits that match the query; a category's own filters reach its facet list. */
@RunWith(RobolectricTestRunner::class)
class SearchPresenterTest {

    @After
    fun tearDown() {
        stopKoin()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun searchHandsTheViewTheMatchingProducts() {
        val start = RepositoryStart(session = true, inPlace = true)
        val repository = start.repository(::CustomerRepository)
        // The screen, reduced to the one call a search ends in.
        val shown = ArrayList<List<*>>()
        val categories = ArrayList<SportCategory?>()
        // Every view call lands here. Only the two recorded methods are kept, and boolean methods
        // answer true because a null there would throw.
        val view = Proxy.newProxyInstance(PresenterView::class.java.classLoader, arrayOf(PresenterView::class.java)) { _, method, args ->
            if (method.name == "onProductsLoaded") shown.add(args[0] as List<*>)
            if (method.name == "showSportCategory") categories.add(args[0] as SportCategory?)
            if (method.returnType == java.lang.Boolean.TYPE) true else null
        } as PresenterView
        val searchManager = SearchManager(start.context)
        // initQueries sets up the query objects before getQueryAlgolia is used to set the text.
        searchManager.initQueries()
        searchManager.getQueryAlgolia().setQuery("hiking")

        val presenter = SearchPresenter(view, SchedulerProvider(), repository)
        // search and loadCategory both start before any waiting, so their answers may arrive in
        // either order.
        presenter.search(searchManager)
        // a category not stored yet is fetched; its own filters join the facet list the screen reads
        presenter.loadCategory("10")
        val end = System.currentTimeMillis() + 60_000
        // Each pass runs the main looper's pending tasks so results posted there reach the view.
        // The loop stops when both lists have an entry or after 60 s; the assertions then report
        // whatever arrived.
        while ((shown.isEmpty() || categories.isEmpty()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // The one search must give exactly one onProductsLoaded call.
        assertEquals(1, shown.size)
        val names = shown[0].map { (it as AlgoliaSearchResponse).productName.orEmpty() }
        // A missing productName counts as an empty string, and the names list is the failure
        // message.
        assertTrue(names.toString(), "Men's Hiking Shoes" in names && names.none { it.contains("Running") })
        // tesseractFilter is a JSON string that must contain an entry whose "value" is gender.
        // single() fails on zero or several categories.
        assertTrue(categories.toString(), categories.single()?.tesseractFilter.orEmpty().contains("\"value\":\"gender\""))
        start.db.close()
    }

    @Test
    fun offlineSubCategoriesEndWithNone() {
        // The network is gone: every call fails before reaching the server.
        val offline = OkHttpClient.Builder().addInterceptor { throw IOException("offline") }.build()
        // The failing client is passed as RepositoryStart's first argument.
        val start = RepositoryStart(offline, session = true, inPlace = true)
        val loaded = ArrayList<Any?>()
        val view = Proxy.newProxyInstance(PresenterView::class.java.classLoader, arrayOf(PresenterView::class.java)) { _, method, args ->
            if (method.name == "onChildCategoriesLoaded") loaded.add(args[0])
            if (method.returnType == java.lang.Boolean.TYPE) true else null
        } as PresenterView

        SearchPresenter(view, SchedulerProvider(), start.repository(::CustomerRepository)).loadChildCategories("10")
        RepositoryStart.idleUntil { loaded.isNotEmpty() }

        // The failed load hands the view one null rather than an empty list.
        assertEquals(listOf(null), loaded)
        start.db.close()
    }
}
