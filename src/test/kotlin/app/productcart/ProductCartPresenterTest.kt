/*
 * Drives the wishlist's move-to-cart path through ProductCartPresenter, with a proxy view that
 * collects the model cards and cart line counts it is handed. Nothing waits between calls: each
 * assertion reads the lists right after the presenter call returns. The test therefore needs the
 * presenter to have reached the view by then. The cart id read after the first add is compared
 * with the one read after the second.
 */
package app.productcart

import app.checkout.CartRepository
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.zalrador.evacustomer.common.data.entity.UserCache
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

/**
 * Wishlist, move to cart: the sheet's model loads with its sizes, the chosen size goes into a new
 * cart on the backend stand-in, the sheet gets the cart's line count, and the first cart id is
 * the one kept.
 */
@RunWith(RobolectricTestRunner::class)
class ProductCartPresenterTest {

    @After
    fun tearDown() {
        // Resets any Rx scheduler hooks set during the test, so they do not leak into later tests.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        stopKoin()
    }

    @Test
    fun movingASizeToTheCartAddsItAndKeepsTheFirstCartId() {
        val start = RepositoryStart(session = true, inPlace = true)
        val repository = start.repository(::CartRepository)
        start.cache.put(UserCache("userPincode", "560001"))
        val cards = ArrayList<PdVm>()
        val counts = ArrayList<Int>()
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WishlistItemView::class.java)) { _, method, args ->
            @Suppress("UNCHECKED_CAST")
            when (method.name) {
                "showModelCards" -> cards.addAll(args[0] as ArrayList<PdVm>)
                "onCartCountChanged" -> counts.add(args[0] as Int)
            }
            // A proxy whose handler returns null for a primitive boolean result throws
            // NullPointerException. Boolean methods therefore answer true, and all others get
            // null.
            if (method.returnType == Boolean::class.javaPrimitiveType) true else null
        } as WishlistItemView
        val presenter = ProductCartPresenter(view, repository, SchedulerProvider())

        presenter.loadFulfillmentOptions("8500002", true)
        // single() fails if the load showed no card or more than one.
        val card = cards.single()
        assertEquals(listOf("2500011", "2500012", "2500013", "2500014"), card.articles!!.map { it.itemId })

        // articles[1] is item 2500012. The first add puts one line in a new cart, so counts
        // becomes [1].
        presenter.addToCart(card, null, card.articles!![1])
        assertEquals(listOf(1), counts)
        // The cart id stored by the first add; the second add must reuse it rather than open
        // another cart.
        val firstCart = start.cache.getString("carId")

        // articles[2] is item 2500013, a different size, which adds a second line: counts becomes
        // [1, 2].
        presenter.addToCart(card, null, card.articles!![2])
        assertEquals(listOf(1, 2), counts)
        assertEquals(firstCart, start.cache.getString("carId"))
        start.db.close()
    }
}
