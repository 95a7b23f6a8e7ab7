/*
 * Tests CartPresenter without UI, with proxies for its api and its view. The ApiService proxy
 * answers updateCart with a one-line SplitCartResponse and keeps the request; every other call
 * returns null. The CartView proxy keeps the model passed to showCart. Koin is restarted with
 * AuthStateStore and SessionManager, and RxJava's io and main-thread schedulers are replaced by
 * trampoline, so the update runs on the posting thread; tearDown undoes all three. Both tests run
 * quantityChange; the second one posts a faulty event first.
 */
package com.zalrador.evacustomer.purchaseflow.cart

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth.storage.AuthStateStore
import app.checkout.CartRepository
import app.checkout.CustomerRepository
import app.preferences.GeneralPreferences
import app.preferences.SecurePreferences
import app.res.EncryptedConfig
import app.res.UserCacheManager
import com.contentful.java.cda.CDAClient
import com.zalrador.evacustomer.common.data.AppDatabase
import com.zalrador.evacustomer.common.data.dto.cart.CartItem
import com.zalrador.evacustomer.common.data.dto.cart.CartViewModel
import com.zalrador.evacustomer.common.data.dto.cart.SplitCartResponse
import com.zalrador.evacustomer.common.data.dto.cart.SplitCartResponse.SplitCartLinesItem
import com.zalrador.evacustomer.common.data.dto.cart.UpdateCartFromCartPageRequest
import com.zalrador.evacustomer.common.data.dto.weldeVex.DyManager
import com.zalrador.evacustomer.common.data.entity.UserCache
import com.zalrador.evacustomer.common.netio.ApiService
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import login.SessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import rx.SchedulerProvider

/** The quantity change posted on the cart bus (the quantity dialog sends new minus old) is sent for that line, and the cart the server returns is shown. */
@RunWith(RobolectricTestRunner::class)
class CartPresenterTest {

    /**
     * Resets Koin and the Rx scheduler hooks, so later tests get the defaults back.
     */
    @After
    fun tearDown() {
        stopKoin()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun quantityEventUpdatesTheLineAndShowsTheReturnedCart() = quantityChange(failingFirst = null)

    /** A quantity event without its product throws in the handler; the bus subscription outlives it. */
    @Test
    fun aCartEventThatFailsLeavesTheNextOneHandled() =
        quantityChange(failingFirst = CartEventBus.Event("ACTION_UPDATE_QUANTITY", Bundle(), 3))

    /**
     * failingFirst is posted before the valid event when it is not null.
     */
    private fun quantityChange(failingFirst: CartEventBus.Event?) {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The presenter resolves the session through Koin; the App under test may have started its own.
        stopKoin()
        // Provides only the two singletons the presenter resolves.
        startKoin { modules(module { single { AuthStateStore(context) }; single { SessionManager(context as Application) } }) }
        // With trampoline schedulers, sent and shown are already set when post returns, as long as
        // the bus delivers on post.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val preferences = GeneralPreferences(SecurePreferences(context), context, EncryptedConfig(context))
        val cache = UserCacheManager.obtain(db.userCache)
        // The cached pin code becomes the request's postalCode, the number 560066 checked below.
        cache.put(UserCache("userPincode", "560066"))
        var sent: UpdateCartFromCartPageRequest? = null
        // Keeps the last argument of updateCart, the request body, and returns a cart with id C1
        // and one line L1 of quantity 3.
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ApiService::class.java)) { _, method, args ->
            if (method.name == "updateCart") {
                sent = args.last() as UpdateCartFromCartPageRequest
                Single.just(SplitCartResponse(cartId = "C1", cartLines = arrayListOf(SplitCartLinesItem(
                    cartLineId = "L1", lineType = "DELIVERY", quantity = 3, customerSelection = true,
                    isProductGreyedOut = false, isStockAvailable = true, timeSlot = null, sellerDetail = null
                ))))
            } else null
        } as ApiService
        val cda = CDAClient.builder().setSpace("space").setToken("token").build()
        val repository = CartRepository(preferences, cache, api, db, cda)
        var shown: CartViewModel? = null
        // isNetworkAvailable must return true, because null from a proxy for a primitive boolean
        // return throws NullPointerException.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CartContract.CartView::class.java)) { _, method, args ->
            when (method.name) {
                "isNetworkAvailable" -> true
                "showCart" -> { shown = args[0] as CartViewModel; null }
                else -> null
            }
        } as CartContract.CartView
        // DyManager gets its own CustomerRepository over the same api, cache and database.
        val presenter = CartPresenter(view, SchedulerProvider(), repository,
            DyManager(CustomerRepository(preferences, cache, api, db, cda), context))
        // Must come before posting; an event posted before subscribing is not delivered to the
        // presenter.
        presenter.subscribeToCartEvents()

        // The model code is a string here but is expected as the number 8500001 in the request.
        val product = CartItem.CartProducts(cartLineId = "L1", modelCode = "8500001", itemCode = "185001",
            lineType = "DELIVERY", finalPrice = 999.0)
        val args = Bundle().apply { putParcelable("EXTRA_CART_PRODUCT_ITEM", product) }
        failingFirst?.let { CartEventBus.getInstance().post(it) }
        // The event's number 3 is expected as the line's quantity in the request.
        CartEventBus.getInstance().post(CartEventBus.Event("ACTION_UPDATE_QUANTITY", args, 3))

        // single() fails unless the request carries exactly one line.
        val line = sent!!.cartLines!!.single()
        assertEquals("185001", line.itemCode)
        assertEquals(8500001, line.modelCode)
        assertEquals(3, line.quantity)
        assertEquals(560066, sent!!.postalCode)
        // The shown cart id comes from the returned response, not from the request.
        assertEquals("C1", shown?.cartId)
    }
}
