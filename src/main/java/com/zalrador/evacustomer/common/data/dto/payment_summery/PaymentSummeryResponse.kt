/*
 * Carries a cart's payment summary with seller payment progress; toBePaid defaults to zero, and
 * errorDetails is mutable and defaults to null.
 */
package com.zalrador.evacustomer.common.data.dto.payment_summery

data class PaymentSummeryResponse(
    val bottomCartDetail: List<BottomCartDetail>?,
    val cartId: String?,
    val allSellerPaymentDone: Boolean,
    val pendingSellerPaymentCount: Int,
    val toBePaid: Double = 0.0,
    val topCartDetail: List<TopCartDetail>?,
    var errorDetails: ErrorDetails? = null
)
