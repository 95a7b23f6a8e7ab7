/*
 * Gson fills this name, description and order entry from JSON, where order is an integer and every
 * field may be null.
 */
package com.zalrador.evacustomer.common.data.dto.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TechnicalInformation(
    @Expose
    @SerializedName("description")
    val description: String?,
    @Expose
    @SerializedName("name")
    val name: String?,
    @Expose
    @SerializedName("order")
    val order: Int?
)
