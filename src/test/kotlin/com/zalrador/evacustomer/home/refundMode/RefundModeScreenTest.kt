/*
 * Checks that the NAVIGATE_REFUND_MODE event, posted as the cancel reason step would, opens
 * RefundModeFragment in HomeActivity's nav host. The screen is given the part's id and a reason,
 * and it lists two refund modes for that part.
 */
package com.zalrador.evacustomer.home.refundMode

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zalrador.evacustomer.App
import com.zalrador.evacustomer.home.HomeActivity
import com.zalrador.evacustomer.home.HomeAnalytics
import app.res.ResourceIds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import standin.DeliveredOrder
import standin.RepositoryStart.Companion.settle

/**
 * A cancel's refund step (NAVIGATE_REFUND_MODE) opens the refund-mode screen in the home tabs,
 * injected with its presenter, which lists the order part's refund modes from the service.
 */
@RunWith(RobolectricTestRunner::class)
class RefundModeScreenTest {

    /**
     * The last visible child of the nav host is the screen on top.
     */
    private fun shown(home: HomeActivity) = home.supportFragmentManager.fragments
        .flatMap { (it as? NavHostFragment)?.childFragmentManager?.fragments.orEmpty() }
        .lastOrNull { it.isVisible }

    @Test
    fun refundStepOpensTheScreenWithThePartsRefundModes() {
        ShadowChoreographer.setPaused(true)
        val part = DeliveredOrder().part()
        ApplicationProvider.getApplicationContext<App>().appPreferences.setSkippedLogin()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle { home.supportFragmentManager.primaryNavigationFragment != null }

        // The bundle names its source, the part by EXTRA_ORDER_PART_ID and the cancel reason, read
        // by the refund step.
        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_REFUND_MODE", Bundle().apply {
            putString("source", "CancelReasonFragment")
            putString("EXTRA_ORDER_PART_ID", part.orderPartId)
            putString("EXTRA_REASON", "Ordered by mistake")
        }))
        settle { shown(home) is RefundModeFragment }
        val list = shown(home)!!.requireView().findViewById<RecyclerView>(ResourceIds.primaryList)!!
        settle { (list.adapter?.itemCount ?: 0) > 0 }

        // Two modes are expected for this order part.
        assertEquals(2, list.adapter!!.itemCount)
    }
}
