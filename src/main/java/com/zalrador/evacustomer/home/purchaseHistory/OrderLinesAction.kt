/*
 * Zero-argument callback that opens sub-order details with the order part and its line list; both
 * are null when orderPart is null.
 */
package com.zalrador.evacustomer.home.purchaseHistory

import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderPartViewModelNew

private class OrderLinesAction(
    private val fragment: PurchaseHistoryFragment,
    private val orderPart: PhOrderPartViewModelNew?
) : () -> Unit {

    override fun invoke() {
        fragment.onOpenSubOrderDetails(orderPart, orderPart?.orderLineList)
    }
}
