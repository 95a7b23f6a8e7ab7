/*
 * Gson maps each JSON key named in @SerializedName to a nullable Double, and @Expose keeps the
 * field when Gson honours only exposed fields. There are no defaults, so code must pass all five
 * values.
 */
package com.zalrador.evacustomer.common.data.dto.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Price (
        @SerializedName("cession")
        @Expose
        val cession: Double?,

        @SerializedName("mrp")
        @Expose
        val mrp: Double?,

        @SerializedName("price")
        @Expose
        val price: Double?,

        @SerializedName("priceReduction")
        @Expose
        val priceReduction: Double?,

        @SerializedName("reductionAmount")
        @Expose
        val reductionAmount: Double?
)
