/*
 * Feeds three hits through RecentSearchPresenter.addToWishlist, each carrying its searched text as
 * suggestion, then loads the history and checks the list it shows. The proxy view records every
 * showRecentSearches argument, so shown holds one entry per call. single() fails if the load
 * showed nothing or showed more than once.
 */
package app.search

import app.checkout.CustomerRepository
import com.zalrador.evacustomer.common.data.dto.AlgoliaSearchResponse
import com.zalrador.evacustomer.common.data.dto.weldeVex.DyManager
import com.zalrador.evacustomer.common.data.entity.RecentSearch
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

/** A search's first hit is kept under the searched text; the history lists it once, the latest search first. */
@RunWith(RobolectricTestRunner::class)
class RecentSearchPresenterTest {

    @After
    fun tearDown() {
        stopKoin()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun searchedTextsAreListedOnceLatestFirst() {
        val start = RepositoryStart(session = true, inPlace = true)
        val repository = start.repository(::CustomerRepository)
        // The screen, reduced to the one call the history ends in.
        val shown = ArrayList<List<*>?>()
        val view = Proxy.newProxyInstance(FacetGroups::class.java.classLoader, arrayOf(FacetGroups::class.java)) { _, method, args ->
            if (method.name == "showRecentSearches") shown.add(args[0] as List<*>?)
            // A null for a primitive boolean result would make the proxy throw, so boolean methods
            // answer true.
            if (method.returnType == java.lang.Boolean.TYPE) true else null
        } as FacetGroups
        // DyManager is built on the same repository and the start's context.
        val presenter = RecentSearchPresenter(view, SchedulerProvider(), repository, DyManager(repository, start.context))

        // hiking is entered twice with the same model. The expected history still holds two
        // entries: the repeat is listed once and, as the latest search, comes first.
        for ((text, model) in listOf("hiking" to "8529187", "tent" to "8500123", "hiking" to "8529187")) {
            val firstHit = AlgoliaSearchResponse(modelId = model, priceLabel = null)
            firstHit.suggestion = text
            presenter.addToWishlist(firstHit, "", "", null, null)
            // The 5 ms pause spaces out the three adds in time; the expected order is latest
            // search first.
            Thread.sleep(5)
        }
        presenter.loadRecentSearches()

        // Each shown element is cast to RecentSearch, and the searched text comes back as its
        // productName.
        assertEquals(listOf("hiking", "tent"), shown.single()!!.map { (it as RecentSearch).productName })
        start.db.close()
    }
}
