package com.zalrador.evacustomer.common.data.dto

/**
 * Answer of the payment status call (ApiService.statusAfterPayment); the bill screen reads the
 * payment's status and its description.
 */
class PayOrderResponse(
    val paymentStatus: String = "",
    val description: String? = null
)
