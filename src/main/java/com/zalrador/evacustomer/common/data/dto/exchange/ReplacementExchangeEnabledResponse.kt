/*
 * Carries whether replacement exchange is on, with a message; the flag stays mutable after
 * parsing.
 */
package com.zalrador.evacustomer.common.data.dto.exchange

import com.google.gson.annotations.SerializedName

data class ReplacementExchangeEnabledResponse(
    @SerializedName("isReplacementExchangeEnabled") var isReplacementExchangeEnabled: Boolean? = null,
    @SerializedName("message") val message: String? = null
)
