/*
 * Wraps a nullable payment status string, null until a value is assigned.
 */
package com.zalrador.evacustomer.common.data.dto

data class PaymentStatusResponse (
    var paymentStatus: String? = null
)
