/*
 * Gson maps a tax entry's hsnCode, rate and taxId from JSON; rate is an Int, so a fractional rate
 * in the JSON fails parsing.
 */
package com.zalrador.evacustomer.common.data.dto.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Tax(
    @Expose
    @SerializedName("hsnCode")
    val hsnCode: String?,
    @Expose
    @SerializedName("rate")
    val rate: Int?,
    @Expose
    @SerializedName("taxId")
    val taxId: Int?
)
