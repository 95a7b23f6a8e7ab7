/*
 * Tests the order summary and payment steps by posting FlowEvents straight onto
 * PurchaseFlowEventBus instead of tapping through the earlier steps. Backend.start or
 * RepositoryStart is set up first. A separate Retrofit ApiService with Gson conversion and RxJava2
 * call adapters then adds the cart lines from outside the activity. The nav host's current
 * destination and the TextView texts under its view decide each wait and each assertion. For
 * payment, the test sets the "standin.payment" system property to the outcome, makes one request
 * to the hosted payment page, clears the property and then hands the activity an OK result. A
 * second PurchaseFlowActivity checks what happens after the flow has ended.
 */
package com.zalrador.evacustomer.purchaseflow.amiOrderSummary

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.analytics.util.AppUtils
import com.zalrador.evacustomer.R
import com.zalrador.evacustomer.common.data.dto.cart.CartLine
import com.zalrador.evacustomer.common.data.dto.cart.CreateCart
import com.zalrador.evacustomer.common.netio.ApiService
import com.zalrador.evacustomer.payment.PaymentActivity
import com.zalrador.evacustomer.purchaseflow.FeedbackFragment
import com.zalrador.evacustomer.purchaseflow.PurchaseFlowActivity
import com.zalrador.evacustomer.purchaseflow.PurchaseFlowEventBus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.net.HttpURLConnection
import java.net.URL
import standin.Backend
import standin.RepositoryStart

/**
 * The shipping step's checkout opens the order summary, which shows the total to pay of the cart
 * with its shipping; its pay opens the payment page, and once the page has settled the payment, the
 * page's result brings the flow to the post-purchase survey (after a failed payment, its retry
 * does); the next add starts a new purchase, whose summary asks for payment again.
 */
@RunWith(RobolectricTestRunner::class)
class OrderSummaryStepTest {

    /**
     * Includes TextViews whether or not they are shown.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun shippingCheckoutShowsTheCartTotalInTheOrderSummary() {
        // Started before the ApiService is built and before the activity is launched, so both see
        // it.
        Backend.start()
        // This client is separate from the app's own, so the cart is set up from outside the
        // activity.
        val api = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl("https://api.retail.example").build().create(ApiService::class.java)
        // addToCart suspends; its response is ignored here.
        runBlocking {
            api.addToCart(apiKey = "key", auth = null, cartId = "", cart = CreateCart(cartLines = listOf(
                CartLine(itemCode = "2500021", quantity = 2L, lineType = "DELIVERY", isDecathlon = true, sellerId = null))))
        }
        // Two T-shirts at 399 and 99 shipping.
        val total = AppUtils.formatRupees(897.0)
        val flow = Robolectric.buildActivity(PurchaseFlowActivity::class.java).setup().get()

        // The cart-page flag sends this event to the order summary.
        PurchaseFlowEventBus.getInstance().post(PurchaseFlowEventBus.FlowEvent("ACTION_AFTER_SHIPPING_CHECKOUT",
            Bundle().apply { putBoolean("extra_is_from_cart_page", true) }))
        val host = flow.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        // Polls for up to 20 seconds; if no summary appeared, the !! below throws.
        val end = System.currentTimeMillis() + 20_000
        var summary: AmiOrderSummaryFragment? = null
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            summary = host.childFragmentManager.primaryNavigationFragment as? AmiOrderSummaryFragment
            if (summary?.view?.let { total in texts(it) } == true) break
            Thread.sleep(50)
        }

        assertTrue(texts(summary!!.requireView()).contains(total))
        // 996 is the 897 total with the 99 shipping added once more; it must not appear.
        assertFalse(texts(summary.requireView()).contains(AppUtils.formatRupees(996.0)))
    }

    @Test
    fun payingForTheCartEndsOnTheSurvey() {
        // Unlike the first test, this one keeps the cache so that the cart id under "carId" can be
        // read after payment.
        val start = RepositoryStart()
        val api = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl("https://api.retail.example").build().create(ApiService::class.java)
        runBlocking {
            api.addToCart(apiKey = "key", auth = null, cartId = "", cart = CreateCart(cartLines = listOf(
                CartLine(itemCode = "2500021", quantity = 1L, lineType = "DELIVERY", isDecathlon = true, sellerId = null),
                CartLine(itemCode = "2500061", quantity = 1L, lineType = "DELIVERY", isDecathlon = true, sellerId = null))))
        }
        val flow = Robolectric.buildActivity(PurchaseFlowActivity::class.java).setup().get()
        val host = flow.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        PurchaseFlowEventBus.getInstance().post(PurchaseFlowEventBus.FlowEvent("ACTION_AFTER_SHIPPING_CHECKOUT",
            Bundle().apply { putBoolean("extra_is_from_cart_page", true) }))
        // The pay event below is posted only once the summary exists.
        RepositoryStart.idleUntil { (host.childFragmentManager.primaryNavigationFragment as? AmiOrderSummaryFragment)?.view != null }

        // The summary's pay (its seller's pay button posts this) opens the payment page for a result;
        // the hosted page settles the payment (as the browser loads it), then the page closes with
        // its result. The first payment fails, which the summary shows; its retry is paid.
        for (outcome in listOf("failure", "success")) {
            // Without extra_is_from_cart_page, this event takes the payment path. 1398 is the
            // combined price of the two lines.
            PurchaseFlowEventBus.getInstance().post(PurchaseFlowEventBus.FlowEvent("ACTION_AFTER_SHIPPING_CHECKOUT",
                Bundle().apply { putDouble("totalAmount", 1398.0); putString("extra_seller_id", "Northwind"); putBoolean("extra_is_decathlon", true) }))
            // Lets the presenter start PaymentActivity for a result before it is looked up.
            shadowOf(Looper.getMainLooper()).idle()
            // Takes the payment activity that was started for a result, so the next loop pass sees
            // only its own start.
            val payment = shadowOf(flow).nextStartedActivityForResult
            // The started intent must target PaymentActivity.
            assertEquals(PaymentActivity::class.java.name, payment.intent.component?.className)
            // The property is set only around the request, and finally clears it even if the
            // request throws, so neither the next pass nor later tests see it.
            System.setProperty("standin.payment", outcome)
            try {
                (URL("https://www.shop.example/checkout/payment").openConnection() as HttpURLConnection).apply { instanceFollowRedirects = false }.responseCode
            } finally {
                System.clearProperty("standin.payment")
            }
            // Both passes return RESULT_OK with an empty Intent, so the outcome depends on what
            // the payment request settled, not on the result code.
            shadowOf(flow).receiveResult(payment.intent, Activity.RESULT_OK, Intent())
            // Waits for the survey or, after a failure, for the summary showing payment_failed, so
            // a failed pass does not wait out the timeout.
            RepositoryStart.idleUntil { host.childFragmentManager.primaryNavigationFragment is FeedbackFragment || outcome == "failure" &&
                (host.childFragmentManager.primaryNavigationFragment as? AmiOrderSummaryFragment)?.view?.let { flow.getString(R.string.payment_failed) in texts(it) } == true }
            // A failed payment leaves the flow on the summary.
            if (outcome == "failure") assertTrue(host.childFragmentManager.primaryNavigationFragment is AmiOrderSummaryFragment)
        }
        assertTrue(host.childFragmentManager.primaryNavigationFragment is FeedbackFragment)

        // The next add goes to the cart the app kept; its summary asks for payment, not the survey.
        runBlocking {
            // Adds to the cart whose id the app kept under "carId".
            api.addToCart(apiKey = "key", auth = null, cartId = start.cache.getString("carId"), cart = CreateCart(cartLines = listOf(
                CartLine(itemCode = "2500004", quantity = 1L, lineType = "DELIVERY", isDecathlon = true, sellerId = null))))
        }
        // A new activity starts the flow again from its first destination.
        val next = Robolectric.buildActivity(PurchaseFlowActivity::class.java).setup().get()
        val nextHost = next.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        PurchaseFlowEventBus.getInstance().post(PurchaseFlowEventBus.FlowEvent("ACTION_AFTER_SHIPPING_CHECKOUT",
            Bundle().apply { putBoolean("extra_is_from_cart_page", true) }))
        // Waiting for either screen ends the wait as soon as the survey appears. The pay_amount
        // string formatted with "" gives the prefix of the pay label.
        RepositoryStart.idleUntil { nextHost.childFragmentManager.primaryNavigationFragment is FeedbackFragment ||
            (nextHost.childFragmentManager.primaryNavigationFragment as? AmiOrderSummaryFragment)?.view?.let { v -> texts(v).any { it.startsWith(next.getString(R.string.pay_amount, "")) } } == true }
        assertTrue(nextHost.childFragmentManager.primaryNavigationFragment is AmiOrderSummaryFragment)
    }
}
