/*
 * Gson reads a tag's numeric id and its name from JSON, and either is null when absent.
 */
package com.zalrador.evacustomer.common.data.dto.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Tag(
    @Expose
    @SerializedName("tagId")
    val tagId: Int?,
    @Expose
    @SerializedName("tagName")
    val tagName: String?
)
