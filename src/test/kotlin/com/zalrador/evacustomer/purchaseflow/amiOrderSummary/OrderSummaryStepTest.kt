package com.zalrador.evacustomer.purchaseflow.amiOrderSummary

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.analytics.util.AppUtils
import com.zalrador.evacustomer.common.data.dto.cart.CartLine
import com.zalrador.evacustomer.common.data.dto.cart.CreateCart
import com.zalrador.evacustomer.common.netio.ApiService
import com.zalrador.evacustomer.purchaseflow.PurchaseFlowActivity
import com.zalrador.evacustomer.purchaseflow.PurchaseFlowEventBus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import standin.Backend

/** The shipping step's checkout opens the order summary, which shows the total to pay of the cart. */
@RunWith(RobolectricTestRunner::class)
class OrderSummaryStepTest {

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun shippingCheckoutShowsTheCartTotalInTheOrderSummary() {
        Backend.start()
        val api = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl("https://api.retail.example").build().create(ApiService::class.java)
        val cartId = runBlocking {
            api.addToCart(apiKey = "key", auth = null, cartId = "", cart = CreateCart(cartLines = listOf(
                CartLine(itemCode = "2500004", quantity = 2L, lineType = "DELIVERY", isDecathlon = true, sellerId = null))))
                .body()!!.cartId
        }
        val total = AppUtils.formatRupees(api.getCart(apiKey = "key", auth = null, cartId = cartId).blockingGet().cartTotal)
        val flow = Robolectric.buildActivity(PurchaseFlowActivity::class.java).setup().get()

        PurchaseFlowEventBus.getInstance().post(PurchaseFlowEventBus.FlowEvent("ACTION_AFTER_SHIPPING_CHECKOUT",
            Bundle().apply { putBoolean("extra_is_from_cart_page", true) }))
        val host = flow.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        val end = System.currentTimeMillis() + 20_000
        var summary: AmiOrderSummaryFragment? = null
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            summary = host.childFragmentManager.primaryNavigationFragment as? AmiOrderSummaryFragment
            if (summary?.view?.let { total in texts(it) } == true) break
            Thread.sleep(50)
        }

        assertTrue(texts(summary!!.requireView()).contains(total))
    }
}
