/*
 * Gson model for the payment side of a purchase-history order: status, totals, discount and
 * voucher amounts, shipping, and a list of PhPaymentBreakup parts. Each field is a mutable var
 * filled from its matching JSON key.
 */
package com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * A missing numeric key stays 0.0, and a missing paymentBreakup stays null rather than an empty
 * list, so callers must check for null.
 */
data class PhPaymentDetailsNew(

    @SerializedName("paymentStatus")
    @Expose
    var paymentStatus: String? = null,

    @SerializedName("total")
    @Expose
    var total: Double = 0.0,

    @SerializedName("discountAmount")
    @Expose
    var discountAmount: Double = 0.0,

    @SerializedName("voucherAmount")
    @Expose
    var voucherAmount: Double = 0.0,

    @SerializedName("discountType")
    @Expose
    var discountType: String? = null,

    @SerializedName("totalShipping")
    @Expose
    var totalShipping: Double = 0.0,
    @SerializedName("paymentBreakup")
    @Expose
    var paymentBreakup: ArrayList<PhPaymentBreakup>? = null
)
