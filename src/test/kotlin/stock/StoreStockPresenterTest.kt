/*
 * Runs the store stock presenter against a repository built by RepositoryStart with a session, and
 * checks what it hands its view. The view is a dynamic proxy that reports the network as
 * available, keeps the response given to showStock and returns null for every other call. The test
 * then runs the main looper until that response arrives or a minute passes, and compares each
 * collect store's stock by location id.
 */
package stock

import android.os.Looper
import app.checkout.CustomerRepository
import com.zalrador.evacustomer.common.data.dto.FulfillerItem
import com.zalrador.evacustomer.common.data.dto.returns.Fulfiller
import com.zalrador.evacustomer.common.data.dto.viewStoreStock.StoreStockResponse
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rx.SchedulerProvider
import standin.RepositoryStart

/** The all-stores screen lists every collect store with the stock it holds of the product's size. */
@RunWith(RobolectricTestRunner::class)
class StoreStockPresenterTest {

    @After
    fun tearDown() {
        // Koin's context is global and outlives the test, so it is stopped after each one to keep
        // the next test from finding it still running.
        stopKoin()
    }

    @Test
    fun eachStoreShowsItsStockOfTheSize() {
        val start = RepositoryStart(session = true)
        val repository = start.repository(::CustomerRepository)
        var shown: StoreStockResponse? = null
        // Methods returning a primitive other than Boolean would fail on the null answer, so only
        // the two named methods get real results.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StoreStockView::class.java)) { _, method, args ->
            when (method.name) {
                "isNetworkAvailable" -> true
                "showStock" -> { shown = args[0] as StoreStockResponse; null }
                else -> null
            }
        } as StoreStockView

        // Size 8 of model 8500001, in the form the product page hands a size over in "extra_default_fulfiller".
        StoreStockPresenter(view, repository, SchedulerProvider())
            .loadStoreStock(Fulfiller(listOf(FulfillerItem(itemId = "2500002")), null, "560001"))
        // Polls for up to 60 seconds: each pass runs the main looper's queued work, then sleeps 20
        // ms so work on other threads can post back. If nothing was shown, the !! below fails the
        // test.
        val end = System.currentTimeMillis() + 60_000
        while (shown == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // Keying by location id makes the check ignore store order; associate keeps only the last
        // value for a repeated id.
        val stock = shown!!.collect.associate { it.locationId to it.availableStoreStock }
        assertEquals(mapOf("1001" to 3, "1002" to 2), stock)
        start.db.close()
    }
}
