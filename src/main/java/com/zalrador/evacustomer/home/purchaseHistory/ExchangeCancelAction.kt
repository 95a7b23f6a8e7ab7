/*
 * Wraps one order line as a no-argument callback. When run, it puts the line, its order part id
 * and a false main-order flag into a Bundle, then sends that Bundle as a NAVIGATE_EXCHANGE_CANCEL
 * event to the shared HomeAnalytics instance.
 */
package com.zalrador.evacustomer.home.purchaseHistory

import android.os.Bundle

import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderLineViewModelNew
import com.zalrador.evacustomer.home.HomeAnalytics

internal class ExchangeCancelAction(
    private val orderLine: PhOrderLineViewModelNew,
) : Function0<Unit> {

    override fun invoke() {
        navigateToExchangeCancel()
    }

    private fun navigateToExchangeCancel() {
        val args = Bundle()
        args.putParcelable("extra_order_line", orderLine)
        args.putString("extra_order_id", orderLine.orderPartId)
        args.putBoolean("EXTRA_IS_FROM_MAIN_ORDER", false)
        HomeAnalytics.getInstance().event(event = HomeAnalytics.HomeEvent(action = "NAVIGATE_EXCHANGE_CANCEL", data = args))
    }
}
