/*
 * Gson maps the JSON key fulfilledBy into one nullable string field.
 */
package com.zalrador.evacustomer.common.data.dto.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SupplierInfo(
    @Expose
    @SerializedName("fulfilledBy")
    val fulfilledBy: String?
)
