/*
 * Gson target for a pincode zone lookup; keys missing from the JSON leave the strings null and
 * active false through the constructor defaults.
 */
package com.zalrador.evacustomer.common.data.dto

import com.google.gson.annotations.SerializedName

data class PincodeZoneResponse (
        @SerializedName("zoneId") var zoneId: String? = null,
        @SerializedName("zoneType") var zoneType: String? = null,
        @SerializedName("sapZoneId") var sapZoneId: String? = null,
        @SerializedName("colorCode") var colorCode: String? = null,
        @SerializedName("active") var active: Boolean = false
)
