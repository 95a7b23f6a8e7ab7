package com.zalrador.evacustomer.home.purchaseHistory

import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhFilter
import o0.p1_2

/**
 * Only updates the selected filter state; collapsing and applying are left to other callbacks.
 */
private class FilterChangeCallback(
    private val filterState: p1_2<PhFilter>
) : (PhFilter) -> Unit {

    override fun invoke(filter: PhFilter) {

        PurchaseHistoryFragment.setSelectedFilter(filterState, filter)
    }
}
