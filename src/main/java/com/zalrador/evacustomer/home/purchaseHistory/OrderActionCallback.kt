/*
 * Zero-argument click callback that passes its order part, which may be null, to the fragment's
 * onOrderPartClick.
 */
package com.zalrador.evacustomer.home.purchaseHistory

import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderPartViewModelNew

private class OrderActionCallback(
    private val fragment: PurchaseHistoryFragment,
    private val orderPart: PhOrderPartViewModelNew?
) : () -> Unit {

    override fun invoke() {

        fragment.onOrderPartClick(orderPart)
    }
}
