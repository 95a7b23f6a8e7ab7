/*
 * Holds one shipment of a split order for Gson to read from or write to JSON, with each field
 * bound to the JSON key named beside it.
 */
package com.zalrador.evacustomer.common.data.dto.splitOrder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Only orderType has no default value, so every Kotlin constructor call must pass it, even if only
 * as null.
 */
data class SplitShipment(
	@field:Expose
	@field:SerializedName("orderPart")
	var orderPart: ArrayList<OrderPart>? = null,
	@field:Expose
	@field:SerializedName("postalCode")
	var postalCode: Long? = null,
	@field:Expose
	@field:SerializedName("fulfiller")
	var fulfiller: String? = null,
	@field:Expose
	@field:SerializedName("fulfillerType")
	var fulfillerType: String? = null,
	@field:Expose
	@field:SerializedName("orderType")
	var orderType: String?,
	@field:Expose
	@field:SerializedName("homeDeliveryHeader")
	var homeDeliveryHeader: String? = null,
	@field:Expose
	@field:SerializedName("deliveryServices")
	var deliveryServices: SplitDeliveryService? = null
)
