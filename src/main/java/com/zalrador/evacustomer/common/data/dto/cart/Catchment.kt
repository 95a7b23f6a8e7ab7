/*
 * Gson-mapped catchment id and type, both nullable and null by default.
 */
package com.zalrador.evacustomer.common.data.dto.cart

import com.google.gson.annotations.SerializedName

data class Catchment(
    @SerializedName("catchmentId")
    var catchmentId: String? = null,
    @SerializedName("catchmentType")
    var catchmentType: String? = null
)
