/*
 * Holds one fulfilment group of a split order as Gson reads it from JSON. Each property takes the
 * key in its @SerializedName, and @Expose keeps it when Gson is set to skip unannotated fields.
 * Every property is nullable and defaults to null, so missing keys stay null.
 */
package com.zalrador.evacustomer.common.data.dto.splitOrder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * As a data class, equality and hashing cover all thirteen properties. The JSON key
 * "fulfillmentOptionId" fills the property spelled fulfilmentOptionId.
 */
data class SplitFulFillment(
    @Expose @SerializedName("orderPart") var orderPart: ArrayList<OrderPart>? = null,
    @Expose @SerializedName("fulfiller") var fulfiller: String? = null,
    @Expose @SerializedName("fulfillerType") var fulfillerType: String? = null,
    @Expose @SerializedName("sapCarrierId") var sapCarrierId: Long? = null,
    @Expose @SerializedName("orderType") var orderType: String? = null,
    @Expose @SerializedName("fulfillmentOptionId") var fulfilmentOptionId: String? = null,
    @Expose @SerializedName("timeForDeliveryHours") var timeForDeliveryHours: Int? = null,
    @Expose @SerializedName("timeForDelivery") var timeForDelivery: String? = null,
    @Expose @SerializedName("timeForDeliveryDate") var timeForDeliveryDate: String? = null,
    @Expose @SerializedName("cutOffTime") var cutOffTime: String? = null,
    @Expose @SerializedName("zonedCutoffTime") var zonedCutoffTime: String? = null,
    @Expose @SerializedName("cutoffTimeCountdown") var cutoffTimeCountdown: String? = null,
    @Expose @SerializedName("timeForDeliveryPreText") var timeForDeliveryPreText: String? = null,
)
