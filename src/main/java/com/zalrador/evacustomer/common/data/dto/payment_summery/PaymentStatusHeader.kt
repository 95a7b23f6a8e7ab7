/*
 * Mutable payment status for a view; defaults mean hidden, nothing paid and no failure.
 */
package com.zalrador.evacustomer.common.data.dto.payment_summery

data class PaymentStatusHeader(
    var showView: Boolean = false,
    var isAllSellerPaymentDone: Boolean = false,
    var isPaymentFailed: Boolean = false,
    var totalPaidCount: Int = 0,
    var totalSellerCount: Int = 0
)
