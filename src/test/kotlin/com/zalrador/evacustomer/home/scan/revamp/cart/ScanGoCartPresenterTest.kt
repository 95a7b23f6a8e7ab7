/*
 * Builds a CartRepository by hand over an in-memory Room database, a Retrofit client and minimal
 * Koin modules. It creates a cart with one take-away line and one delivery line, then drives
 * CartPresenter through a dynamic-proxy CartScanView that records every showCart call. The cart is
 * refreshed twice, once before and once after a quantity change. The test checks that only the
 * take-away line is listed and that the total follows the new quantity.
 */
package com.zalrador.evacustomer.home.scan.revamp.cart

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth.storage.AuthStateStore
import app.checkout.CartRepository
import app.preferences.GeneralPreferences
import app.preferences.SecurePreferences
import app.res.EncryptedConfig
import app.res.UserCacheManager
import com.contentful.java.cda.CDAClient
import com.zalrador.evacustomer.common.data.AppDatabase
import com.zalrador.evacustomer.common.data.dto.cart.CartLine
import com.zalrador.evacustomer.common.data.dto.cart.CartViewModel
import com.zalrador.evacustomer.common.data.dto.cart.CreateCart
import com.zalrador.evacustomer.common.data.dto.cart.UpdateCartFromCartPageRequest
import com.zalrador.evacustomer.common.data.entity.UserCache
import com.zalrador.evacustomer.common.netio.ApiService
import java.lang.reflect.Proxy
import login.SessionManager
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import rx.SchedulerProvider
import standin.Backend

/** The scan cart sheet lists the cart's take-away (scan & go) lines with their total, and a refresh after a quantity change shows the new quantity. */
@RunWith(RobolectricTestRunner::class)
class ScanGoCartPresenterTest {

    @After
    fun tearDown() {
        // Stops the Koin context this test started, so the next test can start its own.
        stopKoin()
    }

    /**
     * Polls for up to 20 s, idling the main looper every 20 ms so that results posted to the main
     * thread are delivered. On timeout it returns quietly and leaves the failure to the assertions
     * that follow.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun scanCartShowsTakeawayLinesAndTheChangedQuantity() {
        Backend.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Clears any Koin context still running, since startKoin fails when one is already
        // started.
        stopKoin()
        startKoin { modules(module { single { AuthStateStore(context) }; single { SessionManager(context as Application) } }) }
        // Main-thread queries are allowed because the repository's database work runs here on the
        // test thread.
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val preferences = GeneralPreferences(SecurePreferences(context), context, EncryptedConfig(context))
        val api = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl("https://api.retail.example")
            .client(OkHttpClient())
            .build()
            .create(ApiService::class.java)
        val cache = UserCacheManager.obtain(db.userCache)
        val repository = CartRepository(preferences, cache, api, db,
            CDAClient.builder().setSpace("space").setToken("token").build())
        // One size 9 shoe scanned into a new cart as a take-away line, one delivery line beside it.
        val cartId = repository.createCart(CreateCart(cartLines = listOf(
            CartLine(itemCode = "2500003", lineType = "TAKEAWAY", modelCode = "8500001", quantity = 1, sellerId = null, isDecathlon = true),
            CartLine(itemCode = "2500002", lineType = "DELIVERY", modelCode = "8500001", quantity = 1, sellerId = null, isDecathlon = true)
        ), channel = "ANDROID", postalCode = "560001"), "").blockingGet().cartId!!
        // refreshCart takes no cart id, so the new cart's id is put into the user cache under
        // "carId" before the presenter is built.
        cache.put(UserCache("carId", cartId))
        val shown = ArrayList<CartViewModel>()
        // isNetworkAvailable answers true, and each showCart model is appended to shown, so
        // shown.size counts completed refreshes. Every other call returns null, which is enough
        // for methods returning Unit or an object.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CartScanView::class.java)) { _, method, args ->
            when (method.name) {
                "isNetworkAvailable" -> true
                "showCart" -> { shown.add(args[0] as CartViewModel); null }
                else -> null
            }
        } as CartScanView
        val presenter = CartPresenter(view, SchedulerProvider(), repository)

        presenter.refreshCart()
        waitFor { shown.size == 1 }
        val line = shown[0].scanGoProductList!!.single()
        assertEquals("2500003", line.itemCode)
        assertEquals(1, line.quantity)

        // The cart page sends a quantity change as new minus old.
        repository.updateCartFromCartPage(UpdateCartFromCartPageRequest(channel = "ANDROID", cartLines = arrayListOf(
            UpdateCartFromCartPageRequest.UpdateCartLines(itemCode = "2500003", lineType = "TAKEAWAY", modelCode = 8500001, quantity = 1)
        )), cartId).blockingGet()
        // The change was sent as a delta of 1, so the take-away line should now hold 1 + 1 = 2.
        presenter.refreshCart()
        waitFor { shown.size == 2 }
        val changed = shown[1].scanGoProductList!!.single()
        assertEquals(2, changed.quantity)
        // The total must equal quantity times unit price within 0.001; for example, a finalPrice
        // of 499.0 gives 998.0.
        assertEquals(2 * changed.finalPrice, shown[1].scanGoTotalAmount, 0.001)
        db.close()
    }
}
