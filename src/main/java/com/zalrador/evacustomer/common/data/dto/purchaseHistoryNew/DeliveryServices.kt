/*
 * Describes one delivery option as Gson reads it from JSON: carrier ids, partner and service type,
 * current and old shipping cost, expected delivery time as hours, text and date, cutoff details
 * and a fulfillment option id.
 */
package com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew

import com.google.gson.annotations.SerializedName

data class DeliveryServices(

    @SerializedName("carrierId")
    val carrierId: String? = null,

    @SerializedName("sapCarrierId")
    val sapCarrierId: Int? = null,

    @SerializedName("deliveryPartner")
    val deliveryPartner: String? = null,

    @SerializedName("serviceType")
    val serviceType: String? = null,

    @SerializedName("shippingCost")
    val shippingCost: Double? = null,

    @SerializedName("oldShippingCost")
    val oldShippingCost: Double? = null,

    @SerializedName("timeForDeliveryHours")
    val timeForDeliveryHours: Int? = null,

    @SerializedName("timeForDelivery")
    val timeForDelivery: String? = null,

    @SerializedName("timeForDeliveryDate")
    val timeForDeliveryDate: String? = null,

    @SerializedName("postPurchaseService")
    val postPurchaseService: String? = null,

    @SerializedName("cutOffTime")
    val cutOffTime: String? = null,

    @SerializedName("cutoffTimeCountdown")
    val cutoffTimeCountdown: String? = null,

    @SerializedName("zonedCutoffTime")
    val zonedCutoffTime: String? = null,

    @SerializedName("timeForDeliveryPreText")
    val timeForDeliveryPreText: String? = null,

    @SerializedName("fulfillmentOptionId")
    val fulfillmentOptionId: String? = null
)
