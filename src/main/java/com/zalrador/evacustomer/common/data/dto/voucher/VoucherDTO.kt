/*
 * Gson-mapped voucher response: a code, message and success flag around a list of Vouchers, whose
 * coupon_code and isfreeshipping keys map through SerializedName and whose absent fields keep
 * their defaults.
 */
package com.zalrador.evacustomer.common.data.dto.voucher

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class VoucherDTO(
    val code: String? = null,
    val data: ArrayList<Vouchers>? = null,
    val message: Any? = null,
    val success: Boolean = false
) {
    data class Vouchers(
        val amount: String? = null,
        @SerializedName("coupon_code")
        val couponCode: String? = null,
        val description: String? = null,
        val expire: String? = null,
        @SerializedName("isfreeshipping")
        val isFreeShipping: String? = null,
        val name: String? = null,
        val percentage: Int = 0
    )
}
