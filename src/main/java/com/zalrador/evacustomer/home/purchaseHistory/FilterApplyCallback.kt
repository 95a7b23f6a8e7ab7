/*
 * Callback that hands each PhFilter it receives, together with the filter state it was built with,
 * to PurchaseHistoryFragment.setSelectedFilter.
 */
package com.zalrador.evacustomer.home.purchaseHistory

import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhFilter
import androidx.compose.runtime.MutableState

private class FilterApplyCallback(
    private val filterState: MutableState<PhFilter>
) : (PhFilter) -> Unit {

    override fun invoke(filter: PhFilter) {

        PurchaseHistoryFragment.setSelectedFilter(filterState, filter)
    }
}
