/*
 * Sticker entry read from JSON: id, name and image, all nullable.
 */
package com.zalrador.evacustomer.common.data.dto.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * image has no SerializedName, so Gson matches it by its field name.
 */
data class StickerData(
    @Expose
    @SerializedName("stickerId")
    val stickerId: Int?,
    @Expose
    @SerializedName("name")
    val name: String?,
    @Expose
    val image: String?
)
