/*
 * Gson-mapped error body with three optional strings read from error, error_description and
 * legacy_error_code.
 */
package com.zalrador.evacustomer.common.data.dto.loginUser

import com.google.gson.annotations.SerializedName

data class DktErrorResponse(
    @SerializedName("error")
    var error: String? = null,
    @SerializedName("error_description")
    var errorDesc: String? = null,
    @SerializedName("legacy_error_code")
    var legacyErrorCode: String? = null
)
