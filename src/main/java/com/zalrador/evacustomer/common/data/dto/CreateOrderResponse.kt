/*
 * Reply to an order creation; every field is nullable, and both nested objects start as fresh
 * default instances.
 */
package com.zalrador.evacustomer.common.data.dto

data class CreateOrderResponse(
    var orderId: String? = null,
    var status: String? = null,
    var amount: Int? = null,
    var razorpay: Razorpay? = Razorpay(),
    var sellerDetails: SellerDetails? = SellerDetails(),
    var customerId: String? = null
)
