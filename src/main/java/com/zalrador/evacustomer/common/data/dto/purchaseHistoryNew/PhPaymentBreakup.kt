/*
 * Gson model for one part of a purchase-history payment, read from the JSON keys named in each
 * annotation.
 */
package com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so any key missing from the JSON leaves its id null and amount at
 * 0.0.
 */
data class PhPaymentBreakup(
    @SerializedName("paymentId")
    @Expose
    var paymentId: String? = null,
    @SerializedName("paymentMethod")
    @Expose
    var paymentMethod: String? = null,
    @SerializedName("amount")
    @Expose
    var amount : Double = 0.0
)
