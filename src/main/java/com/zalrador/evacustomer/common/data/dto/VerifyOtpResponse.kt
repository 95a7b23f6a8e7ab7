/*
 * Maps the snake_case keys of an OTP verification reply onto message and token fields, and builds
 * full token strings by joining the token type, a space and one token.
 */
package com.zalrador.evacustomer.common.data.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VerifyOtpResponse(
    @SerializedName("message")
    @Expose
    var message: String? = null,
    @SerializedName("verification_token")
    @Expose
    var verificationToken: String ? = null,
    @SerializedName("access_token")
    @Expose
    var accessToken: String? = null,
    @SerializedName("token_type")
    @Expose
    var tokenType: String? = null,
    @SerializedName("refresh_token")
    @Expose
    var refreshToken: String? = null

){

    /**
     * String templates render a null part as the text null, so tokenType "Bearer" with a null
     * accessToken gives "Bearer null".
     */
    val fullAccessToken: String
        get() = "$tokenType $accessToken"

    val fullRefreshToken: String
        get() = "$tokenType $refreshToken"

    val fullVerificationToken: String
        get() = "$tokenType $verificationToken"

}
