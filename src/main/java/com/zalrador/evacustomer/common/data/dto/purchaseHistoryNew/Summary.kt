/*
 * Holds a purchase's shipping summary for Gson: every field is nullable, defaults to null, and is
 * bound to its JSON key through the field-targeted SerializedName annotation.
 */
package com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew

import com.google.gson.annotations.SerializedName

data class Summary(

	@field:SerializedName("shippingAddress")
	var shippingAddress: PhAddressNew? = null,

	@field:SerializedName("homeDeliveryResponse")
	var homeDeliveryResponse: HomeDeliveryResponse? = null,

	@field:SerializedName("returnCarrierId")
	var returnCarrierId: Int? = null,

	@field:SerializedName("estimatedPickup")
	var estimatedPickup: String? = null,

	@field:SerializedName("estimatedDelivery")
	var estimatedDelivery: String? = null

)
