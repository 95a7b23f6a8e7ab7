/*
 * Pairs a numeric nature id with its name, both read by Gson and nullable.
 */
package com.zalrador.evacustomer.common.data.dto.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Nature(
    @Expose
    @SerializedName("natureId") val natureId: Int?,
    @Expose
    @SerializedName("natureName") val natureName: String?
)
