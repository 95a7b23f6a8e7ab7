package app.purchase.history

import com.zalrador.evacustomer.common.data.SellerInformation

/**
 * All fields have defaults, so an empty state has no items, no error and no seller information.
 */
data class PurchaseHistoryUiState(
    val purchaseHistoryList: ArrayList<AddToCartModel> = ArrayList(),
    val phFilterList: ArrayList<AddToCartModel> = ArrayList(),
    val isError: Boolean = false,
    val showNoItem: Boolean = false,
    val isApiExecuted: Boolean = false,
    val showSellerInfo: Boolean = false,
    val sellerInfo: SellerInformation? = null,
)
