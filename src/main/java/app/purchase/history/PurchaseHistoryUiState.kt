/*
 * Bundles the purchase history entries, the filter choices, four status flags and optional seller
 * details into one data class value.
 */
package app.purchase.history

import com.zalrador.evacustomer.common.data.SellerInformation
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhFilter
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhViewModelNew

/**
 * Every field has a default, so PurchaseHistoryUiState() gives empty lists, all flags false and no
 * seller information.
 */
data class PurchaseHistoryUiState(
    val purchaseHistoryList: ArrayList<PhViewModelNew> = ArrayList(),
    val phFilterList: ArrayList<PhFilter> = ArrayList(),
    val isError: Boolean = false,
    val showNoItem: Boolean = false,
    val isApiExecuted: Boolean = false,
    val showSellerInfo: Boolean = false,
    val sellerInfo: SellerInformation? = null,
)
