/*
 * Four nullable strings, each holding the text for one promise.
 */
package com.zalrador.evacustomer.common.data.dto.wcms

data class Promises(
    val noCreditCard: String?,
    val instantApproval: String?,
    val zeroInterest: String?,
    val flexiblePayment: String?
)
