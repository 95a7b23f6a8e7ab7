/*
 * Holds the fields of one delivery service as Gson maps them to and from JSON. Each property uses
 * the key named in its SerializedName, so renaming a Kotlin property leaves the JSON keys
 * unchanged.
 */
package com.zalrador.evacustomer.common.data.dto.splitOrder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so any key absent from the JSON stays null. The
 * property fulfilmentOptionId is read from the key fulfillmentOptionId. Expose keeps each field
 * when Gson is set to skip fields without that annotation.
 */
data class SplitDeliveryService(
    @SerializedName("carrierId")
    @Expose
    var carrierId: Long? = null,
    @SerializedName("sapCarrierId")
    @Expose
    var sapCarrierId: Long? = null,
    @SerializedName("deliveryPartner")
    @Expose
    var deliveryPartner: String? = null,
    @SerializedName("serviceType")
    @Expose
    var serviceType: String? = null,
    @SerializedName("shippingCost")
    @Expose
    var shippingCost: Double? = null,
    @SerializedName("timeForDeliveryHours")
    @Expose
    var timeForDeliveryHours: Int? = null,
    @SerializedName("timeForDelivery")
    @Expose
    var timeForDelivery: String? = null,
    @SerializedName("timeForDeliveryDate")
    @Expose
    var timeForDeliveryDate: String? = null,
    @SerializedName("postPurchaseService")
    @Expose
    var postPurchaseService: String? = null,
    @SerializedName("cutOffTime")
    @Expose
    var cutOffTime: String? = null,
    @SerializedName("cutoffTimeCountdown")
    @Expose
    var cutoffTimeCountdown: String? = null,
    @SerializedName("zonedCutoffTime")
    @Expose
    var zonedCutoffTime: String? = null,
    @SerializedName("fulfillmentOptionId")
    @Expose
    var fulfilmentOptionId: String? = null,
    @SerializedName("timeForDeliveryPreText")
    @Expose
    var timeForDeliveryPreText: String? = null,

    )
