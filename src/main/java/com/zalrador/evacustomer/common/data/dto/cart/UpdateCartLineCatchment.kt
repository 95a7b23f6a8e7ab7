/*
 * Carries the catchment id and type nested as catchment inside UpdateCartItemRequest.
 */
package com.zalrador.evacustomer.common.data.dto.cart

import com.google.gson.annotations.SerializedName

/**
 * SerializedName pins the Gson JSON keys, so renaming a property keeps the same keys; catchmentId
 * defaults to 0.
 */
data class UpdateCartLineCatchment(
    @SerializedName("catchmentId")
    var catchmentId: Int? = 0,
    @SerializedName("catchmentType")
    var catchmentType: String? = null

    )
