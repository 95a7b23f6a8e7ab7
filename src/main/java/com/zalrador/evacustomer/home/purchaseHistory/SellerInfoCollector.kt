/*
 * Receives each seller-info state from the flow. Only for successful states with non-null data
 * does it ask the fragment to show the seller policy; all other states are ignored.
 */
package com.zalrador.evacustomer.home.purchaseHistory

import kotlinx.coroutines.flow.FlowCollector

import state.SellerInfoState

internal class SellerInfoCollector(
    private val fragment: PurchaseHistoryFragment,
) : FlowCollector<SellerInfoState> {

    suspend fun onSellerInformation(state: SellerInfoState) {
        if (state.isSuccess) {
            val sellerInfo = state.data
            sellerInfo?.let { fragment.showSellerPolicy(it) }
        }
    }

    override suspend fun emit(value: SellerInfoState) {
        onSellerInformation(value)
    }
}
