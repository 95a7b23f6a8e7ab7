/*
 * Holds one sub-reason and flags that switch options such as comments, image upload, replacement,
 * exchange and refund. Each flag is a nullable Boolean defaulting to null, so an absent JSON field
 * reads as null, not false. subReasonId falls back to -1.
 */
package com.zalrador.evacustomer.common.data.dto.exchange

import com.google.gson.annotations.SerializedName

data class ExchangeSubReason(
    @SerializedName("subReasonId") val subReasonId: Int = -1,
    @SerializedName("subReasonsDescription") val subReasonsDescription: String? = null,
    @SerializedName("commentsEnabled") val commentsEnabled: Boolean? = null,
    @SerializedName("imageUploadEnabled") val imageUploadEnabled: Boolean? = null,
    @SerializedName("replacementEnabled") val replacementEnabled: Boolean? = null,
    @SerializedName("exchangeEnabled") val exchangeEnabled: Boolean? = null,
    @SerializedName("refundEnabled") val refundEnabled: Boolean? = null
)
