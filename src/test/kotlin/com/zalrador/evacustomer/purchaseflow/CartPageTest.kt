package com.zalrador.evacustomer.purchaseflow

import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.CartFragmentBinding
import com.zalrador.evacustomer.common.data.dto.cart.CreateCart
import com.zalrador.evacustomer.common.data.entity.UserCache
import com.zalrador.evacustomer.purchaseflow.cart.CartFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.RepositoryStart

/** A cart with no lines, which the presenter reports with the empty-cart code, shows the empty-cart text, not the error panel. */
@RunWith(RobolectricTestRunner::class)
class CartPageTest {

    @Test
    fun aCartWithNoLinesShowsTheEmptyCartText() {
        val start = RepositoryStart()
        runBlocking {
            start.cache.put(UserCache("carId", start.api.addToCart(apiKey = "key", auth = null, cartId = "",
                cart = CreateCart(cartLines = emptyList())).body()!!.cartId!!))
        }
        val flow = Robolectric.buildActivity(PurchaseFlowActivity::class.java).setup().get()
        val host = flow.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        val cart = CartFragmentBinding.bind((host.childFragmentManager.primaryNavigationFragment as CartFragment).requireView())
        RepositoryStart.idleUntil { cart.cartEmpty.isShown || cart.cartError.isShown }

        assertTrue(cart.cartEmpty.isShown)
    }
}
