@file:JvmName("PaymentSummeryViewModelKt")

package com.zalrador.evacustomer.common.data.dto.payment_summery

/**
 * Builds the flat row list in a fixed order: one summary row, then the header and top cart rows,
 * then two rows per bottom cart item. The ordering is what the screen renders, so reordering the
 * adds changes the layout.
 */
fun PaymentSummeryViewModel.transformToViewData(): List<ViewDataModel> {
    val viewDataList = mutableListOf<ViewDataModel>()

    viewDataList.add(ViewDataModel(149, cartTotal, pendingSellerPaymentCount))

    topCartList?.let { topCartDataList ->
        if (isSinglePaymentSuccess || isAllSellerPaymentDone || isSinglePaymentFailed) {
            viewDataList.add(
                ViewDataModel(
                    type = 150,
                    topTotalSellerCount = paymentStatusHeader?.totalSellerCount ?: 0,
                    topPaidCount = paymentStatusHeader?.totalPaidCount ?: 0,
                    topCartData = topCartDataList,
                    isAllSellerPaymentDone = isAllSellerPaymentDone,
                    isSinglePaymentSuccess = isSinglePaymentSuccess,
                    isSinglePaymentFailed = isSinglePaymentFailed,
                )
            )
        }
        // Added whenever the top cart list is non-null, even when empty or when no status flag is
        // set.
        viewDataList.add(ViewDataModel(type = 151, topCartData = topCartList))
    }

    // Each item yields a 153 row followed by its 152 row, so every item contributes exactly two
    // consecutive rows.
    bottomCartList?.forEach { cartItem ->
        viewDataList.add(
            ViewDataModel(
                type = 153,
                bottomCartItem = cartItem,
            )
        )

        // Expanded unless the seller's payment has succeeded
        viewDataList.add(
            ViewDataModel(
                type = 152,
                bottomCartItem = cartItem,
                isExpanded = cartItem.sellerHeader?.paymentStatus != "SUCCESS",
            )
        )
    }

    return viewDataList
}
