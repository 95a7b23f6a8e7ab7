/*
 * Checks that cancelling an order part whose replacement is only initiated asks first, and that
 * confirming opens the exchange cancel screen. The test starts the backend, opens HomeActivity
 * past login and navigates to the orders. It calls the fragment's private handleOrderPartClick
 * with one replacement line, confirms in the tagged bottom sheet, picks the first reason and
 * submits. It ends on the thank-you screen.
 */
package com.zalrador.evacustomer.home.purchaseHistory

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.res.ResourceIds
import app.ui.binding.AnimatedListBinding
import com.zalrador.evacustomer.App
import com.zalrador.evacustomer.R
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderLineViewModelNew
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderPartViewModelNew
import com.zalrador.evacustomer.home.HomeActivity
import com.zalrador.evacustomer.home.exchange.ReplacementThankYouFragment
import com.zalrador.evacustomer.home.purchaseHistory.exchange_cancellation.ExchangeCancelFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import standin.Backend
import standin.DeliveredOrder
import standin.RepositoryStart.Companion.settle

/**
 * Cancelling an order part whose replacement is not confirmed asks first; confirming opens the
 * exchange cancel screen for that line, whose reason and Submit end on the thank-you screen.
 */
@RunWith(RobolectricTestRunner::class)
class ExchangeCancelConfirmTest {

    /**
     * Reads the nav host's children and takes the last visible one, the screen on top after each
     * navigation.
     */
    private fun shown(home: HomeActivity) = home.supportFragmentManager.fragments
        .flatMap { (it as? NavHostFragment)?.childFragmentManager?.fragments.orEmpty() }
        .lastOrNull { it.isVisible }

    @Test
    fun confirmingAReplacementCancelOpensTheExchangeCancelScreen() {
        ShadowChoreographer.setPaused(true)
        Backend.start()
        val id = DeliveredOrder().part().orderPartId!!
        // The login is marked skipped before HomeActivity is built.
        ApplicationProvider.getApplicationContext<App>().appPreferences.setSkippedLogin()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle { home.supportFragmentManager.primaryNavigationFragment != null }
        (home.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
            .navigate(R.id.myOrdersFragment)
        settle { shown(home) is PurchaseHistoryFragment }
        val history = shown(home) as PurchaseHistoryFragment

        // isReplacementOrder with status REPLACEMENT_INITIATED is the case that brings up the
        // confirmation sheet.
        val line = PhOrderLineViewModelNew(orderPartId = id, isReplacementOrder = true, replacementStatus = "REPLACEMENT_INITIATED")
        // handleOrderPartClick is private, so it is called by reflection with a part holding only
        // that line, as a tap on the part would.
        PurchaseHistoryFragment::class.java.getDeclaredMethod("handleOrderPartClick", PhOrderPartViewModelNew::class.java)
            .apply { isAccessible = true }
            .invoke(history, PhOrderPartViewModelNew(orderPartId = id, orderLineList = arrayListOf(line)))
        settle { history.childFragmentManager.findFragmentByTag("ExchangeCancelConfirmationBottomSheet") != null }
        val sheet = history.childFragmentManager.findFragmentByTag("ExchangeCancelConfirmationBottomSheet") as DialogFragment
        // The sheet's icon_action_button confirms; the sheet is read through its dialog's view.
        sheet.dialog!!.findViewById<View>(ResourceIds.icon_action_button)!!.performClick()
        settle { shown(home) is ExchangeCancelFragment }

        // The screen receives the part's orderPartId under extra_order_id, not the order id.
        assertEquals(id, (shown(home) as ExchangeCancelFragment).requireArguments().getString("extra_order_id"))

        val screen = AnimatedListBinding.bind(shown(home)!!.requireView())
        settle { screen.itemsView.childCount > 0 }
        // The first reason row is tapped before checkoutButton, as Submit needs a chosen reason.
        screen.itemsView.getChildAt(0).findViewById<View>(R.id.rowLayout)!!.performClick()
        screen.checkoutButton.performClick()
        settle { shown(home) is ReplacementThankYouFragment }
        assertTrue(shown(home) is ReplacementThankYouFragment)
    }
}
