/*
 * Flattens a payment summary into an ordered list of view rows, each tagged with a view type. A
 * summary row always comes first. If a top cart list exists, an optional status row and a top-list
 * row follow. Bottom cart items come last, with two rows per item.
 */
@file:JvmName("PaymentSummeryViewModelKt")

package com.zalrador.evacustomer.common.data.dto.payment_summery

fun PaymentSummeryViewModel.transformToViewData(): List<ViewDataModel> {
    val viewDataList = mutableListOf<ViewDataModel>()

    viewDataList.add(ViewDataModel(149, cartTotal, pendingSellerPaymentCount))

    // The status row is added only when at least one payment outcome flag is set. Its header
    // counts fall back to 0 when the header is null.
    topCartList?.let { topCartDataList ->
        if (isSinglePaymentSuccess || isAllSellerPaymentDone || isSinglePaymentFailed) {
            viewDataList.add(
                ViewDataModel(
                    viewType = 150,
                    totalSellerCount = paymentStatusHeader?.totalSellerCount ?: 0,
                    totalPaidCount = paymentStatusHeader?.totalPaidCount ?: 0,
                    topCartList = topCartDataList,
                    isAllSellerPaymentDone = isAllSellerPaymentDone,
                    isSinglePaymentSuccess = isSinglePaymentSuccess,
                    isSinglePaymentFailed = isSinglePaymentFailed,
                )
            )
        }
        viewDataList.add(ViewDataModel(viewType = 151, topCartList = topCartList))
    }

    // Each bottom item adds a type 153 row and then a type 152 row, so three items add six rows.
    bottomCartList?.forEach { cartItem ->
        viewDataList.add(
            ViewDataModel(
                viewType = 153,
                cartItem = cartItem,
            )
        )

        // Expanded unless the seller's payment has succeeded
        viewDataList.add(
            ViewDataModel(
                viewType = 152,
                cartItem = cartItem,
                isVisible = cartItem.sellerHeader?.paymentStatus != "SUCCESS",
            )
        )
    }

    return viewDataList
}
