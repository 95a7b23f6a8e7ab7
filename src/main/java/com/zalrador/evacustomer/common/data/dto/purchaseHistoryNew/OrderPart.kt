/*
 * Gson-mapped order line item giving the item's id, name, image, size, quantity and unit price.
 */
package com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a missing JSON key leaves that field null.
 */
data class OrderPart(
    @SerializedName("itemId") val itemId: String? = null,
    @SerializedName("qty") val qty: Int? = null,
    @SerializedName("itemName") val itemName: String? = null,
    @SerializedName("itemImage") val itemImage: String? = null,
    @SerializedName("itemSize") val itemSize: String? = null,
    @SerializedName("unitPrice") val unitPrice: Double? = null
)
