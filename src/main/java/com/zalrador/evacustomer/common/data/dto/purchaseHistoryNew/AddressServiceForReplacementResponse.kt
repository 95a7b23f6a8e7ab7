/*
 * Holds a Gson-mapped JSON reply carrying a message, error details, a new order id and a
 * cancelReplacementStatus flag.
 */
package com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew

import com.google.gson.annotations.SerializedName

/**
 * The flag defaults to false, and the other fields default to null.
 */
data class AddressServiceForReplacementResponse(
	@SerializedName("message") val message: String? = null,
	@SerializedName("cancelReplacementStatus") val cancelReplacementStatus: Boolean? = false,
	@SerializedName("errorDetails") val errorDetails: String? = null,
	@SerializedName("newOrderId") val newOrderId: String? = null,
)
