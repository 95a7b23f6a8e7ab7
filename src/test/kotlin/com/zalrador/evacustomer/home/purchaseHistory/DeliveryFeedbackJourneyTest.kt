/*
 * Follows one delivered order's feedback from the account tab's orders to the feedback pages and
 * back. AccountOrders.openDelivered gives the order part and an orders helper. The test counts the
 * Feedback entries, starts the feedback activity from the recorded intent and answers its pages.
 * It then reads the order back over HTTP and returns RESULT_OK to the home activity, so the orders
 * redraw.
 */
package com.zalrador.evacustomer.home.purchaseHistory

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zalrador.evacustomer.R
import com.zalrador.evacustomer.home.purchaseHistory.deliveryFeedback.DeliveryFeedbackActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.AccountOrders
import standin.RepositoryStart.Companion.settle

/**
 * A delivered order's feedback from the account tab's orders: its Feedback opens the
 * feedback pages, which take a rating and a topic and send them; the stand-in keeps them, and the
 * orders, told of the sent feedback, redraw without the order's Feedback (the other delivered order keeps its own).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class DeliveryFeedbackJourneyTest {

    @Test
    fun aDeliveredOrdersFeedbackIsRatedAndSent() {
        val (part, orders) = AccountOrders.openDelivered()

        // Counted first so the end can expect exactly one Feedback fewer, leaving the other
        // delivered order's entry.
        val offered = orders.nodes().count { orders.text(it) == "Feedback" }
        orders.tap(part.orderId!!) { it == "Feedback" }
        // The peek waits without consuming; the next line takes the intent and builds
        // DeliveryFeedbackActivity from it.
        settle { shadowOf(orders.home).peekNextStartedActivityForResult() != null }
        val started = shadowOf(orders.home).nextStartedActivityForResult.intent
        val feedback = Robolectric.buildActivity(DeliveryFeedbackActivity::class.java, started).setup().get()
        val pager = feedback.findViewById<ViewPager2>(R.id.pager)!!
        // A ViewPager2's first child is its inner RecyclerView; the current page's view is null
        // until it is laid out, which each settle waits for.
        val page = { (pager.getChildAt(0) as RecyclerView).layoutManager!!.findViewByPosition(pager.currentItem) }
        settle { page() != null }
        page()!!.findViewById<RadioButton>(R.id.verySatisfiedRadio)!!.performClick()
        // The rating moves the pager to page 1; the topic and emptyText then send the feedback and
        // move it to page 2.
        settle { pager.currentItem == 1 && page() != null }
        page()!!.findViewById<RadioButton>(R.id.deliveryTimeRadio)!!.performClick()
        page()!!.findViewById<View>(R.id.emptyText)!!.performClick()
        settle { pager.currentItem == 2 }

        assertEquals(2, pager.currentItem)
        // The purchase is fetched for the part with a bearer header, and its body must now show
        // deliveryFeedback true.
        assertTrue(OkHttpClient().newCall(Request.Builder()
            .url("https://api.retail.example/dsi_dosa_purchasehistory/api/v5/purchases/${part.orderPartId}/isZalrador/true").header("Authorization", "Bearer standin.C0001.1").build())
            .execute().body!!.string().contains("\"deliveryFeedback\":true"))
        assertEquals(Activity.RESULT_OK, shadowOf(feedback).resultCode)
        shadowOf(orders.home).receiveResult(started, Activity.RESULT_OK, Intent())
        // receiveResult hands the OK result to the home activity, and the orders must redraw with
        // that order's Feedback gone.
        settle { orders.nodes().count { orders.text(it) == "Feedback" } == offered - 1 }
        assertEquals(offered - 1, orders.nodes().count { orders.text(it) == "Feedback" })
    }
}
