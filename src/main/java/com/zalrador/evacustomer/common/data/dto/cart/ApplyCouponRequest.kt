/*
 * Coupon request whose channel defaults to "ANDROID" and whose coupon code may be null.
 */
package com.zalrador.evacustomer.common.data.dto.cart

data class ApplyCouponRequest(
    val channel: String = "ANDROID",
    val couponCode: String? = null
)
