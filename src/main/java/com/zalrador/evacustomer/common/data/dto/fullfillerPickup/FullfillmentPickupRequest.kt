/*
 * Carries a pickup request as Gson-mapped JSON: a numeric postal code, an untyped nullable
 * catchment location, and the items to collect.
 */
package com.zalrador.evacustomer.common.data.dto.fullfillerPickup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FullfillmentPickupRequest(
    @Expose @SerializedName("postalCode") val postalCode: Int,
    @Expose @SerializedName("catchmentLocation") val catchmentLocation: Any?,
    @Expose @SerializedName("items") val items: List<Item>
)
