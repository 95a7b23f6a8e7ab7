/*
 * Describes one home-delivery option: its shipments, a proof-of-delivery flag, whether it is
 * enabled and an error text.
 */
package com.zalrador.evacustomer.common.data.dto.fulfiller

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both flags start false by default.
 */
data class HomeDeliveryOptions(
    @Expose
    @SerializedName("shipment") var shipment: ArrayList<Shipment>? = null,
    @Expose
    @SerializedName("isPODAvailable") var isPODAvailable: Boolean = false,
    @Expose var enabled: Boolean = false,
    @Expose var errorMessage: String? = null
)
