/*
 * Drives PurchaseFlowPresenter with events from the PurchaseFlowEventBus singleton, without any
 * UI. The presenter gets a real CartRepository over an in-memory Room database and an ApiService
 * proxy that returns null for every call. The view is a PurchaseFlowView proxy that records which
 * screens are opened. BusEventFilter sits between the bus and the presenter. The subscription is
 * disposed right after posting, and the records are checked afterwards, so the assertions pass
 * only if each post is handled before post returns.
 */
package com.zalrador.evacustomer.purchaseflow

import android.content.Context
import android.os.Bundle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.checkout.CartRepository
import app.preferences.GeneralPreferences
import app.preferences.SecurePreferences
import app.res.EncryptedConfig
import app.res.UserCacheManager
import com.contentful.java.cda.CDAClient
import com.zalrador.evacustomer.common.data.AppDatabase
import com.zalrador.evacustomer.common.netio.ApiService
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rx.SchedulerProvider

/** The shipping step's entry event, as SelectStoreLockerFragment and AddressChoiceFragment post it on the flow bus, opens the shipping screen with the bundle it carries; other events open nothing. */
@RunWith(RobolectricTestRunner::class)
class PurchaseFlowPresenterTest {

    @Test
    fun shippingSelectedEventOpensTheShippingStep() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // allowMainThreadQueries because the test runs on the main thread.
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val preferences = GeneralPreferences(SecurePreferences(context), context, EncryptedConfig(context))
        // Every method of this ApiService returns null, so none of these events can depend on a
        // network answer.
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ApiService::class.java)) { _, _, _ -> null } as ApiService
        val cda = CDAClient.builder().setSpace("space").setToken("token").build()
        // CartRepository needs a CDAClient along with the preferences, the user cache, the api and
        // the database.
        val repository = CartRepository(preferences, UserCacheManager.obtain(db.userCache), api, db, cda)
        val opened = ArrayList<Bundle>()
        // Only showShippingOptions is recorded, with its Bundle argument; every other view call
        // returns null.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PurchaseFlowView::class.java)) { _, method, args ->
            if (method.name == "showShippingOptions") opened.add(args[0] as Bundle)
            null
        } as PurchaseFlowView
        // Events reach the presenter only through BusEventFilter.onPurchaseFlowEvent.
        val filter = BusEventFilter(PurchaseFlowPresenter(view, SchedulerProvider(), repository))
        val subscription = PurchaseFlowEventBus.getInstance().events().subscribe { filter.onPurchaseFlowEvent(it) }

        // The locker id only makes this bundle distinguishable; the check below is on identity.
        val options = Bundle().apply { putString("EXTRA_LOCKER_ID", "7") }
        // An event the presenter does not treat as the shipping entry; single() below fails if it
        // opened a screen too.
        PurchaseFlowEventBus.getInstance().post(PurchaseFlowEventBus.FlowEvent("update_toolbar", Bundle()))
        PurchaseFlowEventBus.getInstance().post(PurchaseFlowEventBus.FlowEvent("NAVIGATE_TO_SHIPPING_SELECTED", options))
        // Disposing the subscription keeps it on the shared bus singleton from handling events
        // that later tests post.
        subscription.dispose()

        // assertSame checks that the view got the very Bundle that was posted, not a copy.
        assertSame(options, opened.single())
    }

    /** The checkout steps after the cart: the address step, the pickup choice, then the summary from the shipping step and the payment from the summary's pay button. */
    @Test
    fun checkoutEventsOpenTheNextStep() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val preferences = GeneralPreferences(SecurePreferences(context), context, EncryptedConfig(context))
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ApiService::class.java)) { _, _, _ -> null } as ApiService
        val cda = CDAClient.builder().setSpace("space").setToken("token").build()
        val repository = CartRepository(preferences, UserCacheManager.obtain(db.userCache), api, db, cda)
        val opened = ArrayList<Pair<String, Bundle>>()
        // Records the name and first argument of every view method whose name starts with "show".
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PurchaseFlowView::class.java)) { _, method, args ->
            if (method.name == "getGoogleAnalytics") return@newProxyInstance com.google.android.gms.analytics.GoogleAnalytics.getInstance(context)
            if (method.name.startsWith("show")) opened.add(method.name to args[0] as Bundle)
            null
        } as PurchaseFlowView
        val filter = BusEventFilter(PurchaseFlowPresenter(view, SchedulerProvider(), repository))
        val subscription = PurchaseFlowEventBus.getInstance().events().subscribe { filter.onPurchaseFlowEvent(it) }

        val cart = Bundle()
        // extra_is_from_cart_page set to true sends ACTION_AFTER_SHIPPING_CHECKOUT to the order
        // summary.
        val shipping = Bundle().apply { putBoolean("extra_is_from_cart_page", true) }
        // With the flag false and a seller id, the same event opens payment instead.
        val seller = Bundle().apply { putBoolean("extra_is_from_cart_page", false); putString("extra_seller_id", "S1") }
        // The four events are posted in flow order, and each one should open exactly one screen.
        PurchaseFlowEventBus.getInstance().post(PurchaseFlowEventBus.FlowEvent("ACTION_CART_CHECKOUT", cart))
        PurchaseFlowEventBus.getInstance().post(PurchaseFlowEventBus.FlowEvent("SELECT_STORE_LOCKER", cart))
        PurchaseFlowEventBus.getInstance().post(PurchaseFlowEventBus.FlowEvent("ACTION_AFTER_SHIPPING_CHECKOUT", shipping))
        PurchaseFlowEventBus.getInstance().post(PurchaseFlowEventBus.FlowEvent("ACTION_AFTER_SHIPPING_CHECKOUT", seller))
        subscription.dispose()

        // The records must match these four names exactly, in this order; any extra show call
        // fails the test.
        assertEquals(listOf("showAddressList", "showDeliveryAddress", "showOrderSummary", "showPaymentOptions"), opened.map { it.first })
        // The summary receives the shipping bundle itself.
        assertSame(shipping, opened[2].second)
        assertNotNull(opened[3].second.getString("EXTRA_GA_ID"))
    }
}
