/*
 * Handles a picked filter in three steps: it stores the filter through onFilter, collapses the
 * selector with onExpandedChanged(false), then asks the fragment to apply the filter.
 */
package com.zalrador.evacustomer.home.purchaseHistory

import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhFilter

private class FilterSelectedCallback(
    private val onFilter: (PhFilter) -> Unit,
    private val onExpandedChanged: (Boolean) -> Unit,
    private val fragment: PurchaseHistoryFragment
) : (PhFilter) -> Unit {

    override fun invoke(filter: PhFilter) {

        onFilter(filter)
        onExpandedChanged(false)
        fragment.applyFilter(filter)
    }
}
