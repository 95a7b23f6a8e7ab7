/*
 * Creates a cart with two delivery lines and stores its id in the cache. BulkEditCartPresenter
 * then deletes only the first line, through a proxy view that records every method called on it.
 * The assertions run straight after the call, with no waiting, and look each line up again through
 * the repository.
 */
package app.cart

import app.checkout.CartRepository
import com.zalrador.evacustomer.common.data.dto.cart.AddToCartResponse
import com.zalrador.evacustomer.common.data.dto.cart.CartLine
import com.zalrador.evacustomer.common.data.dto.cart.CreateCart
import com.zalrador.evacustomer.common.data.dto.cart.ModifyCartItemRequest
import com.zalrador.evacustomer.common.data.entity.UserCache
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

/** Bulk delete removes only the selected cart lines and then closes the bulk edit screen. */
@RunWith(RobolectricTestRunner::class)
class BulkEditCartPresenterTest {

    @After
    fun tearDown() {
        stopKoin()
        // Resets the RxJava and RxAndroid plugin hooks, so scheduler settings made during this
        // test do not reach later ones.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun bulkDeleteRemovesOnlyTheSelectedLines() {
        val start = RepositoryStart(session = true, inPlace = true)
        val repository = start.repository(::CartRepository)
        val added = repository.createCart(CreateCart(cartLines = listOf(
            CartLine(itemCode = "2500004", quantity = 1L, lineType = "DELIVERY", isDecathlon = true, sellerId = null),
            CartLine(itemCode = "2500001", quantity = 1L, lineType = "DELIVERY", isDecathlon = true, sellerId = null)
        )), "").blockingGet() as AddToCartResponse
        start.cache.put(UserCache("carId", added.cartId!!))
        // Destructuring takes the first two line ids: the first is removed and the second must
        // stay.
        val (removed, kept) = added.cartLine!!.map { it.cartLineIde!! }
        val calls = mutableListOf<String>()
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BulkEditCartView::class.java)) { _, method, _ ->
            calls.add(method.name)
            // Answering true to isNetworkAvailable lets the presenter send the request; every
            // other method gets null.
            if (method.name == "isNetworkAvailable") true else null
        } as BulkEditCartView
        val presenter = BulkEditCartPresenter(view, SchedulerProvider(), repository)

        presenter.submitCartModification(ModifyCartItemRequest(listOf(removed)))

        assertTrue(calls.contains("goBack"))
        assertEquals(kept, repository.getEditCartItem(kept).blockingGet().cartLineId)
        // Looking up the removed line must fail, and runCatching turns the thrown error into a
        // failed Result.
        assertTrue(runCatching { repository.getEditCartItem(removed).blockingGet() }.isFailure)
        start.db.close()
    }
}
