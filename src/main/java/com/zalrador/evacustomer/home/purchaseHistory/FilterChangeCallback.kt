/*
 * Callback that passes every incoming PhFilter and its captured filter state to the fragment's
 * static setSelectedFilter.
 */
package com.zalrador.evacustomer.home.purchaseHistory

import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhFilter
import androidx.compose.runtime.MutableState

private class FilterChangeCallback(
    private val filterState: MutableState<PhFilter>
) : (PhFilter) -> Unit {

    override fun invoke(filter: PhFilter) {

        PurchaseHistoryFragment.setSelectedFilter(filterState, filter)
    }
}
