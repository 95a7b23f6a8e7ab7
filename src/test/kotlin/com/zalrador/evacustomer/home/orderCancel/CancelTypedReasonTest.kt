package com.zalrador.evacustomer.home.orderCancel

import app.ui.binding.HomeContentBinding
import com.zalrador.evacustomer.home.refundMode.RefundModeFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.AccountOrders
import standin.RepositoryStart.Companion.settle

/** Cancelling with a reason of one's own: the typed text is the reason, and the cancel goes on to the refund mode. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class CancelTypedReasonTest {

    @Test
    fun aTypedReasonGoesOnToTheRefundMode() {
        val (_, orders) = AccountOrders.cancelPaidOrder(-1)
        val page = HomeContentBinding.bind(orders.shown()!!.requireView())
        page.footerBinding.label.performClick()
        page.footerBinding.input.setText("Ordered the wrong colour")
        page.actionButton.performClick()
        settle { orders.shown() is RefundModeFragment }

        assertTrue(orders.shown() is RefundModeFragment)
    }
}
