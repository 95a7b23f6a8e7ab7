/*
 * Primary button handler that chooses its action from the UI state.
 */
package com.zalrador.evacustomer.home.purchaseHistory

import androidx.compose.runtime.State
import app.purchase.history.PurchaseHistoryUiState

private class PrimaryActionHandler(
    private val state: State<PurchaseHistoryUiState>,
    private val fragment: PurchaseHistoryFragment
) : () -> Unit {

    override fun invoke() {
        // The state is read on each click rather than when the handler is built, so isError true
        // calls onRetry and otherwise onBack is called.
        if (state.value.isError) {
            fragment.onRetry()
        } else {
            fragment.onBack()
        }
    }
}
