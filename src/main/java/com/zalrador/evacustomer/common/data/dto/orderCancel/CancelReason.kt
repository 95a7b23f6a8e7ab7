/*
 * Carries one order-cancellation reason that Gson fills from JSON, binding each property to its
 * key through @SerializedName.
 */
package com.zalrador.evacustomer.common.data.dto.orderCancel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * All four properties are mutable non-null vars.
 */
data class CancelReason(
    @SerializedName("id")
    @Keep
    var id : Int,
    @SerializedName("reason")
    @Keep
    var reason : String,
    @SerializedName("customScreen")
    @Keep
    var customScreen : String,
    @SerializedName("replacementReason")
    @Keep
    var replacementReason : Boolean,
)
