package com.zalrador.evacustomer.home.purchaseHistory

import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhFilter
import o0.p1_2

/**
 * Stores the chosen filter in the state holder; applies nothing to the fragment itself.
 */
private class FilterApplyCallback(
    private val filterState: p1_2<PhFilter>
) : (PhFilter) -> Unit {

    override fun invoke(filter: PhFilter) {

        PurchaseHistoryFragment.setSelectedFilter(filterState, filter)
    }
}
