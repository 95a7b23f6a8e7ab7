/*
 * Gson request body pairing a postal code, sent as postalCode, with optional item ids.
 */
package com.zalrador.evacustomer.common.data.dto.fulfiller

import com.google.gson.annotations.SerializedName

data class MultiProductStockPictureRequest(
    @SerializedName("postalCode")
    var pincode: String,
    @SerializedName("itemIds")
    var itemIds: ArrayList<Int>? = null
)
