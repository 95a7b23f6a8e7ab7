/*
 * Gson-mapped exchange stock reply holding an optional status flag and message.
 */
package com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew

import com.google.gson.annotations.SerializedName

data class ExchangeStockResponse(
    @SerializedName("status") val status: Boolean? = null,
    @SerializedName("message") val message: String? = null
)
