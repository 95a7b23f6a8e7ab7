/*
 * Request body sending a code and a value, each serialized under that exact JSON name.
 */
package com.zalrador.evacustomer.common.data.dto.loginUser

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class IdentityValidateOtpRequest(
    @SerializedName("code")
    @Expose
    val code: String,
    @SerializedName("value")
    @Expose
    val value: String
)
