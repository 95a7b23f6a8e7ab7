package com.zalrador.evacustomer.common.data.dto.orderCancel

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Request model for order cancel API
 * All parameters: orderPartId, reason, refundMode, payoutId (optional)
 */
data class OrderCancelRequest(
    @Keep @SerializedName("orderPartId") @Expose
    var orderPartId: String,
    @Keep @SerializedName("reason") @Expose
    var reason: String,
    @Keep @SerializedName("refundMode") @Expose
    var refundMode: String,
    @Keep @SerializedName("payoutId") @Expose
    var payoutId: String? = null // optional
)
