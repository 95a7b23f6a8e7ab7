/*
 * Gson-mapped zone record of nullable string fields plus an active flag. Every field has a
 * default, null for the strings and false for active.
 */
package com.zalrador.evacustomer.common.data.dto.fulfiller

import com.google.gson.annotations.SerializedName

data class ZoneDetails(
    @SerializedName("zoneId")
    var zoneId: String? = null,
    @SerializedName("zoneType")
    var zoneType: String? = null,
    @SerializedName("sapZoneId")
    var sapZoneId: String? = null,
    @SerializedName("colorCode")
    var colorCode: String? = null,
    @SerializedName("active")
    var active: Boolean = false,
    @SerializedName("stateName")
    var stateName: String? = null
)
