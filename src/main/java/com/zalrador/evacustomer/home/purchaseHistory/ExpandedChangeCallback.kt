/*
 * Callback that writes each expanded value it receives into its state through the fragment's
 * static setExpanded.
 */
package com.zalrador.evacustomer.home.purchaseHistory

import androidx.compose.runtime.MutableState

private class ExpandedChangeCallback(
    private val expandedState: MutableState<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(expanded: Boolean) {

        PurchaseHistoryFragment.setExpanded(expandedState, expanded)
    }
}
