/*
 * Gson-mapped record of one product image, holding its id, ordering number and URL; every property
 * is nullable.
 */
package com.zalrador.evacustomer.common.data.dto.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Image(
    @Expose
    @SerializedName("id") val id: String?,
    @Expose
    @SerializedName("imageOrder") val imageOrder: Int?,
    @Expose
    @SerializedName("url") val url: String?
)
