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
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val preferences = GeneralPreferences(SecurePreferences(context), context, EncryptedConfig(context))
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ApiService::class.java)) { _, _, _ -> null } as ApiService
        val cda = CDAClient.builder().setSpace("space").setToken("token").build()
        val repository = CartRepository(preferences, UserCacheManager.obtain(db.userCache), api, db, cda)
        val opened = ArrayList<Bundle>()
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PurchaseFlowView::class.java)) { _, method, args ->
            if (method.name == "showShippingOptions") opened.add(args[0] as Bundle)
            null
        } as PurchaseFlowView
        val filter = BusEventFilter(PurchaseFlowPresenter(view, SchedulerProvider(), repository))
        val subscription = PurchaseFlowEventBus.getInstance().events().subscribe { filter.onPurchaseFlowEvent(it) }

        val options = Bundle().apply { putString("EXTRA_LOCKER_ID", "7") }
        PurchaseFlowEventBus.getInstance().post(PurchaseFlowEventBus.FlowEvent("update_toolbar", Bundle()))
        PurchaseFlowEventBus.getInstance().post(PurchaseFlowEventBus.FlowEvent("NAVIGATE_TO_SHIPPING_SELECTED", options))
        subscription.dispose()

        assertSame(options, opened.single())
    }
}
