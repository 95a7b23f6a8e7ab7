/*
 * Pairs a nullable item id with a quantity that defaults to 0, mapped from the JSON keys itemId
 * and qty.
 */
package com.zalrador.evacustomer.common.data.dto.returns

import com.google.gson.annotations.SerializedName

data class OrderPart(
    @SerializedName("itemId")
    var itemId: String? = null,
    @SerializedName("qty")
    var qty: Int = 0
)
