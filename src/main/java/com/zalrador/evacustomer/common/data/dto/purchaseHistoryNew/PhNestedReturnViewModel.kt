/*
 * One item entry as Gson maps it, with item code, quantity, reason and price; quantity and price
 * default to 0 and 0.0 instead of null.
 */
package com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PhNestedReturnViewModel(
    @Expose
    @SerializedName("itemCode")
    var itemCode: String? = null,
    @Expose
    @SerializedName("quantity")
    var quantity: Int = 0,
    @Expose
    @SerializedName("reason")
    var reason: String? = null,
    @Expose
    @SerializedName("price")
    var price: Double = 0.0
)
