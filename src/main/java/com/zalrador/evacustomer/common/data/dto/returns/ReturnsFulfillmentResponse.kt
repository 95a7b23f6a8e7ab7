/*
 * Reply to the fulfillment request. Every field has a default, so a missing success key reads as
 * false, and reason or returnServices stay null.
 */
package com.zalrador.evacustomer.common.data.dto.returns

import com.google.gson.annotations.SerializedName

data class ReturnsFulfillmentResponse(

    @SerializedName("success")
    var success: Boolean = false,

    @SerializedName("reason")
    var reason: String? = null,

    @SerializedName("return_services")
    var returnServices: ReturnServices? = null
)
