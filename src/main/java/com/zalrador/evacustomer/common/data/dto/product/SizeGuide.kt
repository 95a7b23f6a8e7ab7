/*
 * Wraps a single nullable string read from the uri key.
 */
package com.zalrador.evacustomer.common.data.dto.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SizeGuide(
    @Expose
    @SerializedName("uri")
    val uri: String?
)
