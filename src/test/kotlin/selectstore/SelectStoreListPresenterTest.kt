/*
 * Posts a STORE_PIN_UPDATED event for pincode 560066 on the HomeAnalytics bus and checks the store
 * that SelectStoreListPresenter then hands to the view. The proxy view records the
 * FulfillmentOptions given to updateView, reports the network as available and returns null for
 * everything else.
 */
package selectstore

import android.os.Bundle
import app.checkout.CustomerRepository
import com.zalrador.evacustomer.home.HomeAnalytics
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rx.SchedulerProvider
import standin.RepositoryStart
import standin.RepositoryStart.Companion.idleUntil
import unnamed.FulfillmentOptions

/**
 * The pickup-store list over the backend stand-in: a pincode chosen on the location sheet
 * (STORE_PIN_UPDATED) loads the stores that take the exchange there, with their opening day and time.
 */
@RunWith(RobolectricTestRunner::class)
class SelectStoreListPresenterTest {

    @Test
    fun aChosenPincodeListsItsStores() {
        val start = RepositoryStart()
        var options: FulfillmentOptions? = null
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PresenterView::class.java)) { _, method, args ->
            when (method.name) {
                "updateView" -> { options = args[0] as FulfillmentOptions?; null }
                "isNetworkAvailable" -> true
                else -> null
            }
        } as PresenterView
        val presenter = SelectStoreListPresenter(view, start.repository(::CustomerRepository), SchedulerProvider())

        // The presenter subscribes here, ahead of the post below that it must answer.
        presenter.observeStoreEvents()
        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("STORE_PIN_UPDATED", Bundle().apply { putString("extra_pincode", "560066") }))
        // Runs the main looper for up to 20 s until updateView has delivered options.
        idleUntil { options != null }

        // Exactly one express-collect store is expected; its first fulfillment's startTime gives
        // the opening time.
        val store = options!!.expressCollectOptions!!.single()
        assertEquals(listOf("Whitefield Store", "1001", "10:00"), listOf(store.storeName, store.storeId, store.fulfillments!!.first().startTime))
        presenter.clear()
        start.db.close()
    }
}
