package com.zalrador.evacustomer.common.data.dto.orderCancel

import com.google.gson.annotations.SerializedName

/**
 * Response model for order cancel API
 */
data class OrderCancelResponse(
    @SerializedName("approvedCancel")
    var approvedCancel: Boolean = false,
    @SerializedName("acceptedCancel")
    var acceptedCancel: Boolean = false,
    @SerializedName("message")
    var message: String? = null
)
