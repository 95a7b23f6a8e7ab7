/*
 * Holds an item's height, length and width as whole numbers, nested under itemDimension in each
 * Item's JSON.
 */
package com.zalrador.evacustomer.common.data.dto.fullfillerPickup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ItemDimension(
    @Expose @SerializedName("height") val height: Int,
    @Expose @SerializedName("length") val length: Int,
    @Expose @SerializedName("width") val width: Int
)
