/*
 * A Gson-mapped pair of a location identifier and its type. Either key may be absent, which leaves
 * its field null.
 */
package com.zalrador.evacustomer.common.data.dto.fulfiller

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CatchmentLocation(
    @Expose
    @SerializedName("locationId")
    val locationId: String? = null,
    @Expose
    @SerializedName("locationType")
    val locationType: String? = null
)
