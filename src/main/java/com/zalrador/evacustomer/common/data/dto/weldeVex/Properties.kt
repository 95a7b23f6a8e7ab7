/*
 * Groups optional event properties: a value with its currency, a product with a quantity, cart
 * lines, search keywords, and a filter given as either a number or a string.
 */
package com.zalrador.evacustomer.common.data.dto.weldeVex

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so any key missing from the JSON stays null.
 */
data class Properties(
    @SerializedName("dyType")
    var dyType: String? = null,
    @SerializedName("value")
    var value: Double? = null,
    @SerializedName("productId")
    var productId: String? = null,
    @SerializedName("quantity")
    var quantity: Int? = null,
    @SerializedName("cart")
    var cart: ArrayList<Cart>? = null,
    @SerializedName("keywords")
    var keywords: String? = null,
    @SerializedName("filterType")
    var filterType: String? = null,
    @SerializedName("filterNumericValue")
    var filterNumericValue: Int? = null,
    @SerializedName("filterStringValue")
    var filterStringValue: String? = null,
    @SerializedName("currency")
    var currency: String? = null
)
