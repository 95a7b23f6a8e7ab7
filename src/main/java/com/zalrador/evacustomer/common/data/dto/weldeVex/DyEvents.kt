/*
 * Gson-mapped event entry holding a name and properties under those JSON keys.
 */
package com.zalrador.evacustomer.common.data.dto.weldeVex

import com.google.gson.annotations.SerializedName

data class DyEvents (
    @SerializedName(value = "name") var name: String? = null,
    @SerializedName(value = "properties") var properties: Properties? = null,
)
