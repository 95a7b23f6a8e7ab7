package com.zalrador.evacustomer.common.data.dto.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Three free-text fields, each nullable, so any may be missing from the response.
 */
data class SizeMeasurements(
    @Expose
    @SerializedName("information")
    val information: String?,
    @Expose
    @SerializedName("sizeMeasure")
    val sizeMeasure: String?,
    @Expose
    @SerializedName("sizeFormat")
    val sizeFormat: String?
)
