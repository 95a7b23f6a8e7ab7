/*
 * Gson model for one purchased item in purchase history: identifiers, display name, size, image
 * URL, list price, weights and extra shipping fee. Each property is a mutable var bound to its
 * JSON key.
 */
package com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Because every parameter is defaulted, Kotlin generates a no-arg constructor, so keys absent from
 * the JSON keep null strings and 0.0 numbers.
 */
data class PhProductInformationNew(
    @SerializedName("modelId")
    @Expose
    var modelId: String? = null,
    @SerializedName("itemName")
    @Expose
    var itemName: String? = null,
    @SerializedName("size")
    @Expose
    var size: String? = null,
    @SerializedName("itemImageUrl")
    @Expose
    var itemImageUrl: String? = null,

    @SerializedName("mrp")
    @Expose
    var mrp : Double = 0.0,
    @SerializedName("additionalShippingFee")
    @Expose
    var additionalShippingFee: Double = 0.0,
    @SerializedName("additionalWeight")
    @Expose
    var additionalWeight: Double = 0.0,
    @SerializedName("weight")
    @Expose
    var weight: Double = 0.0,
    @SerializedName("skuArticleId")
    @Expose
    var skuArticleId: String? = null
    )
