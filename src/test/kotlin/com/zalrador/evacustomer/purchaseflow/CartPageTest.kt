package com.zalrador.evacustomer.purchaseflow

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.analytics.util.AppUtils
import app.ui.binding.CartFragmentBinding
import com.zalrador.evacustomer.BaseFragment
import com.zalrador.evacustomer.R
import com.zalrador.evacustomer.common.data.dto.cart.CartLine
import com.zalrador.evacustomer.common.data.dto.cart.CreateCart
import com.zalrador.evacustomer.common.data.entity.UserCache
import com.zalrador.evacustomer.purchaseflow.cart.CartEventBus
import com.zalrador.evacustomer.purchaseflow.cart.CartFragment
import com.zalrador.evacustomer.purchaseflow.cart.CartPresenter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.RepositoryStart

/**
 * The cart page over the stand-in: a cart with no lines, which the presenter reports with the
 * empty-cart code, shows the empty-cart text, not the error panel; a cart with lines shows its
 * total, a quantity change (no pincode cached) reaches the cart and its total, another size
 * picked in a line's size sheet takes the line's place, and Pick up in store, tapped in the
 * delivery row, becomes the cart's delivery type.
 */
@RunWith(RobolectricTestRunner::class)
class CartPageTest {

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.takeIf { it.isShown }?.text?.toString())

    private fun openCart(start: RepositoryStart, lines: List<CartLine>): CartFragment {
        runBlocking {
            start.cache.put(UserCache("carId", start.api.addToCart(apiKey = "key", auth = null, cartId = "",
                cart = CreateCart(cartLines = lines)).body()!!.cartId!!))
        }
        val flow = Robolectric.buildActivity(PurchaseFlowActivity::class.java).setup().get()
        val host = flow.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as CartFragment
    }

    @Test
    fun aCartWithNoLinesShowsTheEmptyCartText() {
        val cart = CartFragmentBinding.bind(openCart(RepositoryStart(), emptyList()).requireView())
        RepositoryStart.idleUntil { cart.cartEmpty.isShown || cart.cartError.isShown }

        assertTrue(cart.cartEmpty.isShown)
    }

    @Test
    fun aQuantityChangeReachesTheCartAndItsTotal() {
        val start = RepositoryStart()
        val page = openCart(start, listOf(
            CartLine(itemCode = "2500021", quantity = 1L, lineType = "DELIVERY", isDecathlon = true, sellerId = null),
            CartLine(itemCode = "2500061", quantity = 1L, lineType = "DELIVERY", isDecathlon = true, sellerId = null)))
        RepositoryStart.idleUntil { AppUtils.formatRupees(1398.0) in texts(page.requireView()) }
        assertTrue(AppUtils.formatRupees(1398.0) in texts(page.requireView()))

        // The quantity dialog's event for the T-shirt, one more (it sends new minus old).
        val presenter = BaseFragment::class.java.getDeclaredField("presenter").apply { isAccessible = true }.get(page) as CartPresenter
        val shirt = presenter.getCartItems()!!.first { it.itemCode == "2500021" }
        CartEventBus.getInstance().post(CartEventBus.Event("ACTION_UPDATE_QUANTITY",
            Bundle().apply { putParcelable("EXTRA_CART_PRODUCT_ITEM", shirt) }, 1))
        RepositoryStart.idleUntil { AppUtils.formatRupees(1797.0) in texts(page.requireView()) }

        assertTrue(AppUtils.formatRupees(1797.0) in texts(page.requireView()))
        assertEquals(3, start.api.getCart(apiKey = "key", auth = null, cartId = start.cache.getString("carId")).blockingGet()
            .cartLines!!.sumOf { it.quantity })

        // The T-shirt's size sheet (S, M, L, XL): M.
        page.onSizeClick(presenter.getCartItems()!!.first { it.itemCode == "2500021" })
        RepositoryStart.idleUntil { page.childFragmentManager.findFragmentByTag("SizeBottomSheet")?.view != null }
        (page.childFragmentManager.findFragmentByTag("SizeBottomSheet")!!.requireView() as ListView).performItemClick(null, 1, 1)
        fun codes() = start.api.getCart(apiKey = "key", auth = null, cartId = start.cache.getString("carId")).blockingGet().cartLines!!.map { it.itemCode }
        RepositoryStart.idleUntil { "2500022" in codes() }

        assertEquals(setOf("2500022", "2500061"), codes().toSet())

        // Pick up in store, tapped in the delivery row, is the delivery type the cart reloads with.
        val list = CartFragmentBinding.bind(page.requireView()).cartList
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        list.findViewById<View>(R.id.row_layout_start)!!.performClick()
        fun type() = start.api.getCart(apiKey = "key", auth = null, cartId = start.cache.getString("carId")).blockingGet().deliveryType
        RepositoryStart.idleUntil { type() == "PICKUP" }

        assertEquals("PICKUP", type())
    }
}
