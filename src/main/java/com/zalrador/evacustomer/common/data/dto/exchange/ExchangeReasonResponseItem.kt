/*
 * Holds one exchange reason as Gson reads it, with its nested sub-reasons. Every constructor
 * parameter has a default, so a field missing from the JSON keeps its default: reasonId stays -1
 * and descriptionRequired stays false.
 */
package com.zalrador.evacustomer.common.data.dto.exchange

import com.google.gson.annotations.SerializedName

data class ExchangeReasonResponseItem(
    @SerializedName("reasonId") val reasonId: Int = -1,
    @SerializedName("reasonDescription") val reasonDescription: String? = null,
    @SerializedName("nopCategoryType") val nopCategoryType: String? = null,
    @SerializedName("natureOfReason") val natureOfReason: String? = null,
    @SerializedName("descriptionRequired") val descriptionRequired: Boolean = false,
    @SerializedName("subReasons") val subReasons: List<ExchangeSubReason>? = null
)
