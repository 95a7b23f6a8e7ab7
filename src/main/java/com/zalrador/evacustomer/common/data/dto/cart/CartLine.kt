/*
 * Gson-mapped cart line whose properties read and write under their SerializedName keys.
 */
package com.zalrador.evacustomer.common.data.dto.cart

import com.google.gson.annotations.SerializedName

/**
 * Only sellerId and isDecathlon lack defaults, so every construction must pass them; the rest may
 * stay null.
 */
data class CartLine(
    @SerializedName("itemCode")
    var itemCode: String? = null,
    @SerializedName("lineType")
    var lineType: String? = null,
    @SerializedName("modelCode")
    var modelCode: String? = null,
    @SerializedName("quantity")
    var quantity: Long? = null,
    @SerializedName("analytics")
    var analytics: Analytics? = null,
    @SerializedName("sellerId")
    var sellerId:String?,
    @SerializedName("isDecathlon")
    var isDecathlon:Boolean
)
