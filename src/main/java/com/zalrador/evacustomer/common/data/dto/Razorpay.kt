/*
 * Holds an order id and amount, with notes defaulting to a new Notes instance.
 */
package com.zalrador.evacustomer.common.data.dto

data class Razorpay(
    var orderId: String? = null,
    var amount: Int? = null,
    var notes: Notes? = Notes()
)
