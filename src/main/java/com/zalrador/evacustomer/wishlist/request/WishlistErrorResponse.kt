package com.zalrador.evacustomer.wishlist.request

import com.google.gson.annotations.SerializedName

/**
 * The body of a refused wishlist call (HTTP 400): the message to show.
 */
data class WishlistErrorResponse(
    @SerializedName("errorMessage") val errorMessage: String?
)
