/*
 * Describes a Gson-mapped JSON request body that pairs a list of UpdatedItemRequest entries with
 * order, part, address, store and reason identifiers and several delivery and issue flags.
 */
package com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Every property has a default, so a caller can set only the fields it needs; the Booleans default
 * to false and reasonId to 0, not null.
 */
data class AddressServiceForReplacementRequest (
	@SerializedName("items") val items : ArrayList<UpdatedItemRequest>? = null,
	@SerializedName("parentPartId") val parentPartId: String? = null,
	@SerializedName("postalCode") val postalCode: String? = null,
	@SerializedName("reasonId") val reasonId : Int? = 0,
	@SerializedName("parentOrderId") val parentOrderId: String? = null,
	@SerializedName("channelId") val channelId: String? = null,
	@SerializedName("isSizeOrColorIssue") val isSizeOrColorIssue: Boolean? = false,
	@SerializedName("isAddressChange") val isAddressChange: Boolean? = false,
	@SerializedName("shippingAddressId") val shippingAddressId: String? = null,
	@SerializedName("billingAddressId") val billingAddressId: String? = null,
	@SerializedName("newStoreId") val newStoreId: String? = null,
	@SerializedName("isStorePickup") val isStorePickup: Boolean? = false,
)
