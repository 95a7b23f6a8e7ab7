/*
 * Zero-argument callback that opens order details on the fragment with the captured text.
 */
package com.zalrador.evacustomer.home.purchaseHistory

import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderPartViewModelNew

private class OrderDetailsAction(
    private val fragment: PurchaseHistoryFragment,
    private val orderPart: PhOrderPartViewModelNew?,
    private val text: String
) : () -> Unit {

    override fun invoke() {
        // Each field is read through a safe call, so a null orderPart sends null for the id, the
        // lines and the Decathlon flag.
        fragment.onOpenOrderDetails(
            orderPart?.orderId,
            text,
            orderPart?.orderLineList,
            orderPart?.isDecathlon
        )
    }
}
