/*
 * Mutable coupon record whose name, description and expiry all default to null.
 */
package com.zalrador.evacustomer.common.data.dto.payment_summery

data class CouponData(
    var couponname: String? = null,
    var description: String? = null,
    var expires: String? = null
)
