/*
 * Reads an access_token reply; getToken turns a missing or null token into an empty string.
 */
package com.zalrador.evacustomer.common.data.dto.reviews

import com.google.gson.annotations.SerializedName

data class ReviewAuthTokenResponse(
    @SerializedName("access_token")
    private val token: String? = null
) {
    fun getToken(): String {
        return token.orEmpty()
    }
}
