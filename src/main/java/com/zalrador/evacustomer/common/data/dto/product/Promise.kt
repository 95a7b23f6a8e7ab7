/*
 * Holds one promise entry read from JSON: an integer id, a name, two image URLs and a link.
 */
package com.zalrador.evacustomer.common.data.dto.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Absent keys leave id at 0 and the strings null.
 */
data class Promise(
    @Expose
    @SerializedName("id")
    val id: Int = 0,
    @Expose
    @SerializedName("name")
    val name: String? = null,
    @Expose
    @SerializedName("imageUrl1")
    val imageUrl1: String? = null,
    @Expose
    @SerializedName("imageUrl2")
    val imageUrl2: String? = null,
    @Expose
    @SerializedName("link")
    val link: String? = null
)
