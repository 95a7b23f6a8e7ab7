package com.zalrador.evacustomer.home.purchaseHistory

import o0.n3_2
import app.purchase.history.PurchaseHistoryUiState

private class PrimaryActionHandler(
    private val state: n3_2<PurchaseHistoryUiState>,
    private val fragment: PurchaseHistoryFragment
) : () -> Unit {

    override fun invoke() {
        // The state is read at invoke time, so the action follows the latest error flag.
        if (state.getValue_2().isError) {
            fragment.onRetry()
        } else {
            fragment.onBack()
        }
    }
}
