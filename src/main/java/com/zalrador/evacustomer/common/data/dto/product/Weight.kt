/*
 * Gson maps the JSON key weight to a nullable Double, so fractional values are kept.
 */
package com.zalrador.evacustomer.common.data.dto.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Weight(
    @Expose
    @SerializedName("weight")
    val weight: Double?
)
