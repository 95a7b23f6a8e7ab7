package com.zalrador.evacustomer.home.purchaseHistory

import o0.p1_2

private class ToggleExpandedCallback(
    private val expandedState: p1_2<Boolean>
) : () -> Unit {

    override fun invoke() {

        val state = expandedState
        // Reads the current value at invoke time and writes its negation back.
        PurchaseHistoryFragment.setExpanded(state, !PurchaseHistoryFragment.isExpanded(state))
    }
}
