/*
 * Builds a real cart through CartRepository over RepositoryStart, drives EditCartPresenter against
 * a proxy view, and reads the saved line back from the same repository. The cart must exist and
 * its id must be in the cache before the presenter is built. Then the calls run in order:
 * loadProduct, the increases, and finally splitCart.
 */
package editcart

import app.checkout.CartRepository
import com.zalrador.evacustomer.common.data.dto.cart.CartLine
import com.zalrador.evacustomer.common.data.dto.cart.CreateCart
import com.zalrador.evacustomer.common.data.dto.cart.AddToCartResponse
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

/** The edit sheet raises the line's quantity no further than its stock and saves that quantity to the cart line. */
@RunWith(RobolectricTestRunner::class)
class EditCartPresenterTest {

    @After
    fun tearDown() {
        // The Koin and Rx plugin resets clear a Koin context or scheduler hooks set up during the
        // test, so they do not carry into the next one.
        stopKoin()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun quantityStopsAtStockAndIsSavedToTheLine() {
        val start = RepositoryStart(session = true, inPlace = true)
        val repository = start.repository(::CartRepository)
        // Size 10 of the running shoe: 5 in online stock.
        val added = repository.createCart(CreateCart(cartLines = listOf(CartLine(itemCode = "2500004", quantity = 1L, lineType = "DELIVERY", isDecathlon = true, sellerId = null))), "")
            .blockingGet() as AddToCartResponse
        // The new cart's id goes into the cache that the test shares with the repository. The key
        // "carId" is used as it stands.
        start.cache.put(UserCache("carId", added.cartId!!))
        val lineId = added.cartLine!!.single().cartLineIde!!
        var shownQuantity = 0
        // The proxy returns null for every EditCartView call and records only
        // showQuantityAndPrice's first argument. This means shownQuantity ends as the last
        // quantity the presenter showed.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EditCartView::class.java)) { _, method, args ->
            if (method.name == "showQuantityAndPrice") shownQuantity = args[0] as Int
            null
        } as EditCartView
        val presenter = EditCartPresenter(view, SchedulerProvider(), repository)

        presenter.loadProduct(lineId)
        // The line starts at 1, so six increases would reach 7. Stock for this size is 5, so the
        // quantity must stop at 5.
        repeat(6) { presenter.increaseQuantity() }
        presenter.splitCart()

        assertEquals(5, shownQuantity)
        // Reading the line back checks that splitCart stored the capped quantity, not only that
        // the view showed it.
        assertEquals(5, repository.getEditCartItem(lineId).blockingGet().quantity)
        start.db.close()
    }
}
