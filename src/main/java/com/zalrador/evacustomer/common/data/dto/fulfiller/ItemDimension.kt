/*
 * Holds an item's height, length and width, read from the matching JSON keys.
 */
package com.zalrador.evacustomer.common.data.dto.fulfiller

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All three are non-null Ints with no defaults, so Kotlin callers must pass each one.
 */
data class ItemDimension(
    @Expose
    @SerializedName("height")
    val height: Int,
    @Expose
    @SerializedName("length")
    val length: Int,
    @Expose
    @SerializedName("width")
    val width: Int
)
