package com.zalrador.evacustomer.common.data.dto

/**
 * The "payment_constants" app setting's value, read from JSON: the hosted payment page to load,
 * the host it is served from and the path the page reaches when the payment is over.
 */
data class PaymentConstantsDTO(
    val paymentWebURL: String,
    val domain: String?,
    val completionPath: String?
)
