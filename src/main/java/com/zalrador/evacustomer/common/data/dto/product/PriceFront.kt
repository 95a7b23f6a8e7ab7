/*
 * Holds price display data parsed by Gson, each property read from the JSON key in its
 * SerializedName.
 */
package com.zalrador.evacustomer.common.data.dto.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Amounts are whole Ints; only emiAmount is non-nullable, and showSlash defaults to true in Kotlin
 * calls that omit it.
 */
data class PriceFront(
    @SerializedName("finalPrice") @Expose val finalPrice: Int?,
    @SerializedName("slashedPrice") @Expose val slashedPrice: Int?,
    @SerializedName("priceLabel") @Expose val priceLabel: String?,
    @SerializedName("discountPercentage") @Expose val discountPercentage: Int?,
    @SerializedName("sticker") @Expose val sticker: StickerData?,
    @SerializedName("mrp") @Expose val mrp: Int?,
    @SerializedName("showSlash") @Expose val showSlash: Boolean = true,
    @SerializedName("emi_tenure") @Expose val emiTenure: Int?,
    @SerializedName("emi_amount") @Expose val emiAmount: Int,
)
