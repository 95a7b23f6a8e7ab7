/*
 * Position callback that ignores the position it receives and always reports a tap on the view
 * model captured at construction.
 */
package com.zalrador.evacustomer.home.purchaseHistory

import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhViewModelNew

private class PositionSelectedCallback(
    private val fragment: PurchaseHistoryFragment,
    private val viewModel: PhViewModelNew
) : (Int) -> Unit {

    override fun invoke(position: Int) {

        fragment.onItemTap(viewModel)
    }
}
