/*
 * Describes one item in a pickup request. Each property is bound by @SerializedName to the JSON
 * key of the same name, and @Expose only matters when Gson is built with
 * excludeFieldsWithoutExposeAnnotation.
 */
package com.zalrador.evacustomer.common.data.dto.fullfillerPickup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only itemImage and itemSize are declared nullable. Gson does not call this constructor, so the
 * non-null fields can still end up null when their keys are missing from the JSON.
 */
data class Item(
    @Expose @SerializedName("itemId") val itemId: String,
    @Expose @SerializedName("itemName") val itemName: String,
    @Expose @SerializedName("itemImage") val itemImage: String?,
    @Expose @SerializedName("itemSize") val itemSize: String?,
    @Expose @SerializedName("ean") val ean: String,
    @Expose @SerializedName("itemWeight") val itemWeight: Double,
    @Expose @SerializedName("itemDimension") val itemDimension: ItemDimension,
    @Expose @SerializedName("itemQty") val itemQty: Int,
    @Expose @SerializedName("type") val type: String,
    @Expose @SerializedName("itemPrice") val itemPrice: Double,
    @Expose @SerializedName("itemSellingPrice") val itemSellingPrice: Double,
    @Expose @SerializedName("additionalShippingFee") val additionalShippingFee: Double,
    @Expose @SerializedName("additionalPackagingWeight") val additionalPackagingWeight: Double
)
