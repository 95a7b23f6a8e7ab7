/*
 * Holds the access token that Gson reads from the JSON field access_token.
 */
package com.zalrador.evacustomer.common.data.dto.loginUser

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ClientAccessAuthResponse (
    @SerializedName("access_token")
    @Expose
    val clientAccessToken: String
)
