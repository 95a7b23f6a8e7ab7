/*
 * Walks a delivered order from the account tab's orders into its details, its bill and its item's
 * tracking, going back to the list between them. AccountOrders supplies the part and helpers to
 * tap entries, wait with settleOn and read the texts on screen. Every date checked is derived from
 * the part's deliveryDate, each screen with its own format.
 */
package com.zalrador.evacustomer.home.purchaseHistory

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import androidx.test.core.app.ApplicationProvider
import com.zalrador.evacustomer.R
import com.zalrador.evacustomer.purchaseflow.billdetail.BillsDetailFragment
import com.zalrador.evacustomer.home.purchaseHistory.phSubOrderDetails.PhSubOrderDetailsFragment
import com.zalrador.evacustomer.purchaseflow.phOrderTrack.PhOrderTrackFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.AccountOrders
import standin.RepositoryStart.Companion.settle
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * The orders from the account tab, from the splash on: the stand-in's delivered order opens
 * its details with the address tabs and its bill with the delivery date, and its item shows the
 * delivery date and opens its tracking with the dates of its steps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class OrdersJourneyTest {

    @Test
    fun anOrderOpensItsDetailsItsItemAndTheItemsTracking() {
        val (part, orders) = AccountOrders.openDelivered()

        orders.tap(part.orderId!!) { it == "Order detail" }
        settle { (orders.shown() as? PhSubOrderDetailsFragment)?.view?.findViewById<TabLayout>(R.id.tab_layout_dash) != null }
        assertEquals(2, orders.shown()!!.requireView().findViewById<TabLayout>(R.id.tab_layout_dash)!!.tabCount)
        orders.home.onBackPressedDispatcher.onBackPressed()
        // settleOn waits for the order's entry to come back after going back, before the next tap.
        orders.settleOn(part.orderId!!)

        // take(10) keeps the yyyy-MM-dd part of deliveryDate, dropping any time. The item shows it
        // with a short month name, the bill with the full month name and tracking as dd-MM-yyyy.
        val delivered = LocalDate.parse(part.deliveryDate!!.take(10)).format(DateTimeFormatter.ofPattern("dd MMM yyyy"))
        orders.tap(part.orderId!!) { it == ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.order_action_label) }
        settle { orders.shown() is BillsDetailFragment && orders.texts().any { it.startsWith("Delivered on") } }
        // The texts are the assertion's message, so a failure shows what the bill did show.
        assertTrue(orders.texts().toString(), orders.texts().contains("Delivered on " + LocalDate.parse(part.deliveryDate!!.take(10))
            .format(DateTimeFormatter.ofPattern("dd MMMM yyyy"))))
        orders.home.onBackPressedDispatcher.onBackPressed()
        orders.settleOn(part.orderId!!)

        val item = orders.item(part.orderId!!, "Men's Running Shoes")
        settle { item.tvDeliveryStatus.text.isNotEmpty() }
        assertEquals("Delivered on $delivered", item.tvDeliveryStatus.text.toString())
        item.btnTrackOrder.performClick()
        // The elvis binds tighter than >, so a missing view or list counts as 0 rows and the wait
        // goes on.
        settle { (orders.shown() as? PhOrderTrackFragment)?.view?.findViewById<RecyclerView>(R.id.frame_recycler)?.childCount ?: 0 > 0 }

        assertTrue(orders.texts().contains("Delivered"))
        val deliveredOn = LocalDate.parse(part.deliveryDate!!.take(10)).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))
        assertTrue(orders.texts().toString(), orders.texts().any { it.contains(deliveredOn) })
    }
}
