package com.zalrador.evacustomer.home.exchange

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardScreenBinding
import com.zalrador.evacustomer.R
import com.zalrador.evacustomer.common.data.dto.returns.ReturnReason
import com.zalrador.evacustomer.home.purchaseHistory.phSubOrderDetails.PhSubOrderDetailsFragment
import com.zalrador.evacustomer.home.returnReason.ReturnReasonFragment
import com.zalrador.evacustomer.purchaseflow.viewBilledItems.ViewBilledItemsFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.AccountOrders
import standin.RepositoryStart.Companion.settle

/**
 * Returning a delivered item from the account tab: the item's Return offers the return,
 * which takes a reason, a pickup from home and the original payment as refund mode, shows its
 * summary and ends on the thank-you screen with the stand-in holding the return. Before it, the
 * order's billed items (its details' Return) offer the other item's return with its reasons.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ReturnJourneyTest {

    @Test
    fun aDeliveredItemIsReturnedForPickupWithARefundToTheOriginalPayment() {
        val (part, orders) = AccountOrders.openDelivered()
        orders.tap(part.orderId!!) { it == "Order detail" }
        settle { (orders.shown() as? PhSubOrderDetailsFragment)?.view?.findViewById<View>(R.id.txtMessage) != null }
        orders.shown()!!.requireView().findViewById<View>(R.id.txtMessage)!!.performClick()
        val items = { (orders.shown() as? ViewBilledItemsFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        settle { (items()?.childCount ?: 0) > 1 }
        items()!!.getChildAt(1).findViewById<View>(R.id.order_card_three)!!.performClick()
        val reasons = { (orders.shown() as? ReturnReasonFragment)?.view?.let { CardScreenBinding.bind(it).itemList } }
        settle { (reasons()?.childCount ?: 0) > 0 }
        assertTrue((reasons()?.childCount ?: 0) > 0)
        // The item may be replaced, so no return-denied text shows.
        assertEquals(View.GONE, CardScreenBinding.bind(orders.shown()!!.requireView()).statusText.visibility)
        // An item inside its return window whose list holds only two reasons keeps none of them.
        (orders.shown() as ReturnReasonFragment).showReasonsWithPolicy(
            arrayOf(ReturnReason(1, "Too small", false, false), ReturnReason(2, "Too big", false, false)), 3650, 3650, "2000-01-01")
        assertEquals(0, reasons()!!.adapter!!.itemCount)
        repeat(3) { orders.home.onBackPressedDispatcher.onBackPressed(); settle { orders.shown()?.view != null } }
        orders.settleOn(part.orderId!!)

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
            .url("https://api.retail.example/india_oms/return/api/v1/${part.orderId}/returnHistroy").header("Authorization", "Bearer standin.C0001.1").build()).execute().body!!.string()
        assertTrue(returns, returns.contains("\"refundMode\":\"ORIGINAL\""))
    }
}
