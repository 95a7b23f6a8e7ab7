/*
 * Holds the nullable message and details strings that Gson fills from JSON keys of the same names.
 */
package com.zalrador.evacustomer.common.data.dto.refundMode

import com.google.gson.annotations.SerializedName

data class PodRefundModeErrorResponse(
    @SerializedName("message") var message: String?,
    @SerializedName("details") var details: String?
)
