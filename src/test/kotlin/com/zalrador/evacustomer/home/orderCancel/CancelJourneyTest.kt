package com.zalrador.evacustomer.home.orderCancel

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalrador.evacustomer.R
import com.zalrador.evacustomer.home.exchange.ReplacementThankYouFragment
import com.zalrador.evacustomer.home.refundMode.RefundModeFragment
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
 * Cancelling a prepaid order from the account tab: an order paid on the stand-in's payment
 * page lists its item, its cancel takes a reason, then a refund mode, and ends on the thank-you
 * screen with the stand-in's order cancelled.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class CancelJourneyTest {

    private fun get(url: String) = OkHttpClient().newCall(Request.Builder().url(url).header("Authorization", "Bearer standin.C0001.1").build()).execute()

    @Test
    fun aPrepaidOrderIsCancelledWithARefundMode() {
        val (orderId, orders) = AccountOrders.cancelPaidOrder(0)
        orders.shown()!!.requireView().findViewById<View>(R.id.actionButton)!!.performClick()
        val modes = { (orders.shown() as? RefundModeFragment)?.view?.findViewById<RecyclerView>(R.id.primaryList) }
        settle { (modes()?.childCount ?: 0) > 0 }
        modes()!!.getChildAt(0).findViewById<View>(R.id.radio_item_top_container)!!.performClick()
        orders.shown()!!.requireView().findViewById<View>(R.id.detailButton)!!.performClick()
        settle { orders.shown() is ReplacementThankYouFragment }

        assertTrue(orders.shown() is ReplacementThankYouFragment)
        assertTrue(get("https://api.retail.example/dsi_dosa_purchasehistory/api/v5/purchases/$orderId-1/isZalrador/true")
            .body!!.string().contains("\"status\":\"CANCELLED\""))
    }
}
