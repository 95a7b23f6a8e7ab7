/*
 * Carries a payment failure's error, status, message and description, each nullable.
 */
package com.zalrador.evacustomer.common.data.dto

data class PaymentErrorDTO (
    val error : String?,
    val status : String?,
    val message : String?,
    val errorDescription : String?
)
