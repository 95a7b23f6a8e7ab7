package com.zalrador.evacustomer.home.purchaseHistory

import o0.p1_2

/**
 * Passes the given value straight through instead of toggling the current one.
 */
private class ExpandedChangeCallback(
    private val expandedState: p1_2<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(expanded: Boolean) {

        PurchaseHistoryFragment.setExpanded(expandedState, expanded)
    }
}
