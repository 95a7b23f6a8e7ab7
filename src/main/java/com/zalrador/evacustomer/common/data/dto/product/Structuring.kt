/*
 * Gson fills this name, description and order triple from JSON, and any field is left null when
 * its key is missing.
 */
package com.zalrador.evacustomer.common.data.dto.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Structuring(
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
