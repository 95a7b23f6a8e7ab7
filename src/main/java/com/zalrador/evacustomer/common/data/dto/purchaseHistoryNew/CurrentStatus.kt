/*
 * Holds an order's current status as Gson reads it from JSON: status text, title and description,
 * plus flags for cancel eligibility, cancellation, delivery and isPodCancel.
 */
package com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor; a key missing from the
 * JSON keeps its default, making eligibleForCancel true unless sent false.
 */
data class CurrentStatus(
    @Expose
    @SerializedName("status")
    var status: String? = null,

    @Expose
    @SerializedName("statusTitle")
    var statusTitle: String? = null,

    @Expose
    @SerializedName("statusDescription")
    var statusDescription: String? = null,

    @Expose
    @SerializedName("eligibleForCancel")
    var eligibleForCancel: Boolean = true,

    @Expose
    @SerializedName("isCancelled")
    var isCancelled: Boolean = false,

    @Expose
    @SerializedName("isDelivered")
    var isDelivered: Boolean = false,

    @Expose
    @SerializedName("isPodCancel")
    var isPodCancel: Boolean = false
)
