/*
 * Drives SelectStorePresenter through a proxy view that keeps the city list and the store list it
 * is shown. The test waits for the cities before querying one city's stores, then waits for the
 * stores. With no stores cached, loadCachedStores must fetch them before any city can be listed.
 */
package app.store.select

import app.checkout.CustomerRepository
import com.zalrador.evacustomer.common.data.entity.Store
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rx.SchedulerProvider
import standin.RepositoryStart
import standin.RepositoryStart.Companion.idleUntil

/**
 * The drop-at-store choice over the backend stand-in: with no stores cached, the stores are fetched,
 * saved and their cities listed; a chosen city lists that city's stores only.
 */
@RunWith(RobolectricTestRunner::class)
class SelectStorePresenterTest {

    @Test
    fun storesAreListedByCity() {
        val start = RepositoryStart()
        var cities: List<String>? = null
        var stores: List<Store>? = null
        // showCityList's argument is copied into a new list, so later changes to the presenter's
        // list cannot alter what is checked. showStores accepts null, and the wait treats null as
        // not yet shown.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SelectStoreView::class.java)) { _, method, args ->
            when (method.name) {
                "showCityList" -> { cities = ArrayList(args[0] as List<String>); null }
                "showStores" -> { stores = args[0] as List<Store>?; null }
                "isNetworkAvailable" -> true
                else -> null
            }
        } as SelectStoreView
        val presenter = SelectStorePresenter(view, SchedulerProvider(), start.repository(::CustomerRepository))

        presenter.loadCachedStores(true)
        idleUntil { cities != null }
        // Sorted before comparing, so the order the cities come back in does not matter.
        assertEquals(listOf("Bengaluru", "Mumbai"), cities!!.sorted())

        presenter.loadStoresByCity("Bengaluru")
        idleUntil { stores != null }
        // Bengaluru has one store, Whitefield Store. Any store from Mumbai in this list would fail
        // the check.
        assertEquals(listOf("Whitefield Store"), stores!!.map { it.name })
        start.db.close()
    }
}
