/*
 * Maps one item to and from JSON with its identifiers, name, type, price, quantity, weights, extra
 * shipping fee and an ItemDimension for its size.
 */
package com.zalrador.evacustomer.common.data.dto.fulfiller

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Price and fee are whole Ints while itemWeight is a Double; every field is a val, so a changed
 * item needs copy().
 */
data class Item(
    @Expose
    @SerializedName("additionalPackagingWeight")
    val additionalPackagingWeight: Int,
    @Expose
    @SerializedName("additionalShippingFee")
    val additionalShippingFee: Int,
    @Expose
    @SerializedName("ean")
    val ean: String,
    @Expose
    @SerializedName("itemDimension")
    val itemDimension: ItemDimension,
    @Expose
    @SerializedName("itemId")
    val itemId: String,
    @Expose
    @SerializedName("itemName")
    val itemName: String,
    @Expose
    @SerializedName("itemPrice")
    val itemPrice: Int,
    @Expose
    @SerializedName("itemQty")
    val itemQty: Int = 1,
    @Expose
    @SerializedName("itemWeight")
    val itemWeight: Double,
    @Expose
    @SerializedName("type")
    val type: String
)
