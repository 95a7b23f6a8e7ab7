/*
 * Item stock: an availability flag and an available quantity.
 */
package com.zalrador.evacustomer.common.data.dto.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Defaults are false and 0, but an explicit JSON null still gives null.
 */
data class Stock(
    @Expose
    @SerializedName("available")
    val available: Boolean? = false,
    @Expose
    @SerializedName("availableQty")
    val availableQty: Int? = 0
)
