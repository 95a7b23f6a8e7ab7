/*
 * Callback that stores the passed expanded flag in its state by calling
 * PurchaseHistoryFragment.setExpanded.
 */
package com.zalrador.evacustomer.home.purchaseHistory

import androidx.compose.runtime.MutableState

private class ExpandedSwitchCallback(
    private val expandedState: MutableState<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(expanded: Boolean) {

        PurchaseHistoryFragment.setExpanded(expandedState, expanded)
    }
}
