/*
 * Seller identity read from JSON: id, display name and image, each a nullable string.
 */
package com.zalrador.evacustomer.common.data.dto.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is null when its key is absent.
 */
data class SellerDetail(
    @Expose
    @SerializedName("sellerId")
    val sellerId: String? = null,
    @Expose
    @SerializedName("sellerName")
    val sellerName: String? = null,
    @Expose
    @SerializedName("sellerImage")
    val sellerImage: String? = null
)
