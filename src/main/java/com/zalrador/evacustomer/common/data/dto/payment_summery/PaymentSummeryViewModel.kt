/*
 * Holds the mutable payment summary for a cart: payment outcome flags, cart total, pending seller
 * count, top and bottom cart lists, error details and status header.
 */
package com.zalrador.evacustomer.common.data.dto.payment_summery

data class PaymentSummeryViewModel(
    var cartId: String? = null,
    var isAllSellerPaymentDone: Boolean = false,
    var isSinglePaymentSuccess: Boolean = false,
    var isSinglePaymentFailed: Boolean = false,
    var cartTotal: Double = 0.0,
    var pendingSellerPaymentCount: Int = 0,
    var topCartList: ArrayList<TopCartData>? = null,
    var bottomCartList: ArrayList<CartItem>? = null,
    var errorDetails: ErrorDetails? = null,
    var paymentStatusHeader: PaymentStatusHeader? = null,
)
