/*
 * Request body pairing a value with an action string that defaults to add_identifier.
 */
package com.zalrador.evacustomer.common.data.dto.loginUser

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class IdentityOtpRequest(
    @SerializedName("value")
    @Expose
    val value: String,
    @SerializedName("action")
    val action: String = "add_identifier"
)
