/*
 * Zero-argument callback that flips the shared expanded flag; it reads the current value through
 * isExpanded and writes the inverse through setExpanded, so false becomes true.
 */
package com.zalrador.evacustomer.home.purchaseHistory

import androidx.compose.runtime.MutableState

private class ToggleExpandedCallback(
    private val expandedState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {

        val state = expandedState
        PurchaseHistoryFragment.setExpanded(state, !PurchaseHistoryFragment.isExpanded(state))
    }
}
