package com.zalrador.evacustomer.home.homePage.cancelWrongSize

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.zalrador.evacustomer.App
import com.zalrador.evacustomer.R
import com.zalrador.evacustomer.home.HomeActivity
import com.zalrador.evacustomer.home.HomeAnalytics
import com.zalrador.evacustomer.home.exchange.ReplacementThankYouFragment
import com.zalrador.evacustomer.home.homePage.commonAddressForCancel.AddressCancelCommon
import com.zalrador.evacustomer.home.orderCancel.CancelReasonFragment
import app.res.ResourceIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import standin.AccountOrders
import standin.Backend
import standin.RepositoryStart.Companion.settle
import java.time.Duration

/**
 * A wrong-size cancel reason (the cancel-reason screen posts NAVIGATE_TO_CANCEL_WRONG_SIZE_REASON)
 * opens the wrong-size screen with the chosen reason, not the cancel-reason screen again. From the
 * account tab's orders, a paid order's wrong-size cancel offers other sizes, and the picked one is
 * checked for the order's home delivery pincode: it is serviceable there; confirmed on the address
 * step, it places the new order.
 */
@RunWith(RobolectricTestRunner::class)
class WrongSizeCancelNavigationTest {

    private fun shown(home: HomeActivity) = home.supportFragmentManager.fragments
        .flatMap { (it as? NavHostFragment)?.childFragmentManager?.fragments.orEmpty() }
        .lastOrNull { it.isVisible }

    @Test
    fun wrongSizeReasonOpensTheWrongSizeScreen() {
        ShadowChoreographer.setPaused(true)
        Backend.start()
        val app = ApplicationProvider.getApplicationContext<App>()
        app.appPreferences.setSkippedLogin()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle { home.supportFragmentManager.primaryNavigationFragment != null }

        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_TO_CANCEL_WRONG_SIZE_REASON",
            Bundle().apply { putString("EXTRA_REASON", "Wrong size"); putString("EXTRA_ORDER_PART_ID", "1001") }))
        settle { shown(home) is CancelWrongSizeFragment }

        val screen = shown(home)
        assertFalse(screen is CancelReasonFragment)
        assertEquals("Wrong size", (screen as CancelWrongSizeFragment).requireView()
            .findViewById<TextView>(ResourceIds.primaryText)!!.text.toString())
    }

    @Test
    fun aWrongSizeCancelChecksAnotherSizeForTheHomeDeliveryPincode() {
        val (_, orders) = AccountOrders.cancelPaidOrder(1)
        orders.shown()!!.requireView().findViewById<View>(R.id.actionButton)!!.performClick()
        settle { orders.shown() is CancelWrongSizeFragment && orders.nodes().any { orders.text(it).contains("Men's Running Shoes") } }
        orders.tap("") { true }
        // The list scrolls between the step bar and Confirm: a user scrolls it down to the sizes.
        settle { orders.nodes().any { orders.text(it) == "SELECT SIZE" } }
        repeat(20) {
            if (orders.nodes().none { orders.text(it) == "8" }) orders.nodes().first { it.config.contains(SemanticsActions.ScrollBy) }
                .config[SemanticsActions.ScrollBy].action!!(0f, 40f)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        }
        orders.tap("") { it == "8" }
        // The size check answers within a few frames; three seconds are given.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }

        val notServiceable = ApplicationProvider.getApplicationContext<App>().getString(R.string.notServiceable)
        assertTrue(orders.nodes().none { orders.text(it) == notServiceable })

        // Confirm, then the address step's (mapFragment's) Confirm, places the new order: its number shows.
        orders.shown()!!.requireView().findViewById<View>(R.id.rowButton)!!.performClick()
        val sheet = { orders.shown()!!.childFragmentManager.findFragmentByTag("WongSizeCancelConfirmationBottomSheet") as? DialogFragment }
        settle { sheet()?.view != null }
        sheet()!!.requireView().findViewById<View>(R.id.cardBuy)!!.performClick()
        settle { orders.shown() is AddressCancelCommon }
        orders.shown()!!.requireView().findViewById<View>(R.id.mainFirstText)!!.performClick()
        settle { orders.shown() is ReplacementThankYouFragment }
        assertTrue(orders.texts().toString(), orders.texts().any { it.startsWith("Order number: OD") })
    }
}
