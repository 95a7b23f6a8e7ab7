package com.zalrador.evacustomer.home.exchange

import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.AccountOrders
import standin.RepositoryStart.Companion.settle

/**
 * Returning a delivered item from the account tab (J17): the item's Return offers the return,
 * which takes a reason, a pickup from home and the original payment as refund mode, shows its
 * summary and ends on the thank-you screen with the stand-in holding the return.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ReturnJourneyTest {

    @Test
    fun aDeliveredItemIsReturnedForPickupWithARefundToTheOriginalPayment() {
        val (part, orders) = AccountOrders.openDelivered()
        orders.returnSheet(part.orderId!!, "Men's Running Shoes").subtitleView.performClick()
        val screen = orders.pickFirstReason()
        screen()!!.layReason.checkBox.performClick()
        screen()!!.txvContinueBtn.performClick()
        settle { screen()!!.txvSelectedReason.isShown }
        screen()!!.rbPickupFromHome.performClick()
        settle { orders.nodes().any { orders.text(it) == "Original payment method" } }
        orders.tap("") { true }
        screen()!!.layRefundMode.switchRefundMode.performClick()
        orders.continueThroughSummary()

        assertTrue(orders.texts().toString(), orders.shown() is ReplacementThankYouFragment)
        val returns = OkHttpClient().newCall(Request.Builder()
            .url("https://api.retail.example/india_oms/return/api/v1/${part.orderId}/returnHistroy").build()).execute().body!!.string()
        assertTrue(returns, returns.contains("\"refundMode\":\"ORIGINAL\""))
    }
}
