/*
 * Gson-mapped home delivery details: current and previous shipping cost, a header text and the
 * shipments.
 */
package com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew

import com.google.gson.annotations.SerializedName
import com.zalrador.evacustomer.common.data.dto.fulfiller.Shipment

/**
 * Unlike the nullable fields, shipment starts as an empty list when its key is absent.
 */
data class HomeDeliveryResponse(
    @SerializedName("shippingCost") var shippingCost: Int? = null,
    @SerializedName("oldShippingCost") var oldShippingCost: Int? = null,
    @SerializedName("homeDeliveryHeader") var homeDeliveryHeader: String? = null,
    @SerializedName("shipment") var shipment: ArrayList<Shipment> = arrayListOf()

)
