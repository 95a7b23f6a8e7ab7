package com.zalrador.evacustomer.home.purchaseHistory

import o0.p1_2

/**
 * Sets expansion to the supplied value; repeated calls with one value change nothing.
 */
private class ExpandedSwitchCallback(
    private val expandedState: p1_2<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(expanded: Boolean) {

        PurchaseHistoryFragment.setExpanded(expandedState, expanded)
    }
}
