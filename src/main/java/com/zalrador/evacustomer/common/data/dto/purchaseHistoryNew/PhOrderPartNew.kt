/*
 * Holds one part of a purchase-history order as Gson maps it to and from JSON: pickup or shipping
 * details, shipping charge, order lines, invoice link, current status, delivery dates and
 * feedback. Each property maps to the JSON key of the same name. Nested objects arrive as
 * PhAddressNew, CurrentStatus and PhOrderLineBeanNew values.
 */
package com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PhOrderPartNew(
    @Expose(serialize = true, deserialize = true)
    @SerializedName("orderPartId")
    var orderPartId: String? = null,
    @Expose(serialize = true, deserialize = true)
    @SerializedName("orderType")
    var orderType: String? = null,
    @Expose(serialize = true, deserialize = true)
    @SerializedName("locationId")
    var locationId: String? = null,
    @Expose(serialize = true, deserialize = true)
    @SerializedName("pickupLocationName")
    var pickupLocationName: String? = null,
    @Expose(serialize = true, deserialize = true)
    @SerializedName("pickupLocationId")
    var pickupLocationId: String? = null,
    @Expose(serialize = true, deserialize = true)
    @SerializedName("pickupLocationAddress")
    var pickupLocationAddress: String? = null,
    @Expose(serialize = true, deserialize = true)
    @SerializedName("shippingCharge")
    var shippingCharge: Double = 0.0,
    @Expose(serialize = true, deserialize = true)
    @SerializedName("shippingAddress")
    var shippingAddress: PhAddressNew? = null,
    @Expose(serialize = true, deserialize = true)
    @SerializedName("orderLineBean")
    var orderLineBean: List<PhOrderLineBeanNew?>? = null,
    @Expose(serialize = true, deserialize = true)
    @SerializedName("invoiceUrl")
    var invoiceUrl: String? = null,
    @Expose(serialize = true, deserialize = true)
    @SerializedName("showStatusTimeLine")
    var showStatusTimeLine: Boolean = false,
    @Expose(serialize = true, deserialize = true)
    @SerializedName("currentStatus")
    var currentStatus: CurrentStatus? = null,
    @Expose(serialize = true, deserialize = true)
    @SerializedName("edd")
    var edd: String? = null,
    @Expose(serialize = true, deserialize = true)
    @SerializedName("parentContainerId")
    var parentContainerId: String? = null,
    @Expose(serialize = true, deserialize = true)
    @SerializedName("fulfillerName")
    var fulfillerName: String? = null,
    @Expose(serialize = true, deserialize = true)
    @SerializedName("deliveredDate")
    var deliveredDate: String? = null,
    @Expose(serialize = true, deserialize = true)
    @SerializedName("deliveryFeedbackLink")
    var deliveryFeedbackLink: String? = null,
    @Expose(serialize = true, deserialize = true)
    @SerializedName("deliveryFeedback")
    var deliveryFeedback:Boolean=false

)
