/*
 * Drives a return's tracking journey end to end under Robolectric. A return is first posted over
 * HTTP for a delivered order part. The account orders screen is then opened on that order, its row
 * tapped and the details screen's button clicked, and the tracking list is awaited. Each step
 * waits with settle on the fragment AccountOrders reports as shown, so the steps only work in this
 * order.
 */
package com.zalrador.evacustomer.home.returnTracking

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalrador.evacustomer.R
import com.zalrador.evacustomer.home.returnDetails.ReturnDetailsFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.AccountOrders
import standin.DeliveredOrder
import standin.RepositoryStart.Companion.settle

/**
 * A return's tracking from the account tab: the returned item of the stand-in's order opens
 * the return's details, whose track button opens the return's tracking with the stand-in's history.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ReturnTrackingJourneyTest {

    @Test
    fun aReturnedItemOpensTheReturnsTracking() {
        val part = DeliveredOrder().part()
        // OkHttp's execute() is synchronous, so the return exists before the orders screen loads;
        // the response is closed unread because only its effect on the server matters.
        OkHttpClient().newCall(Request.Builder()
            .url("https://api.retail.example/india_oms/return/api/v2/return/${part.orderPartId}")
            .post("""{"returnMode":"PICKUP","refundMode":"WALLET","lines":[{"itemCode":"2500031","quantity":1,"reason":"Size too small"}]}"""
                .toRequestBody("application/json".toMediaType())).build()).execute().close()
        val orders = AccountOrders().open(part.orderId!!)

        orders.tap(part.orderId!!) { it.contains("Return requested") }
        // Both the fragment type and its view are awaited, since requireView on the next line
        // throws while the view is null.
        settle { orders.shown() is ReturnDetailsFragment && orders.shown()!!.view != null }
        orders.shown()!!.requireView().findViewById<View>(R.id.detailBuyTime)!!.performClick()
        // The elvis binds before the comparison, so a missing tracking fragment or list counts as
        // 0 rows and settle keeps waiting for at least one history row.
        settle { (orders.shown() as? ReturnTrackingFragment)?.view?.findViewById<RecyclerView>(R.id.scrollRecyclerView)?.childCount ?: 0 > 0 }

        // Matches any return number followed by the literal "for 1 item(s)", for example "Return
        // 4711 for 1 item(s)".
        assertTrue(orders.texts().any { it.matches(Regex("Return \\d+ for 1 item\\(s\\)")) })
    }
}
