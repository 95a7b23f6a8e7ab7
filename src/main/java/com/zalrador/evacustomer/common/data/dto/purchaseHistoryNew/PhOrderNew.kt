/*
 * Holds one purchase-history order as Gson reads it from JSON, with its nested billing address,
 * payment details, order parts and seller info.
 */
package com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor. A key missing from the
 * JSON therefore leaves totalQuantity at 0 and every other field null. Note that sellerDetail is
 * filled from the JSON key "sellerInfo".
 */
data class PhOrderNew(
    @Expose
    @SerializedName("orderId")
    var orderId: String? = null,

    @Expose
    @SerializedName("createdAt")
    var createdAt: String? = null,

    @Expose
    @SerializedName("isDecathlon")
    var isDecathlon: Boolean? = null,

    @Expose
    @SerializedName("shippingId")
    var shippingId: String? = null,

    @Expose
    @SerializedName("channelId")
    var channelId: String? = null,

    @Expose
    @SerializedName("totalQuantity")
    var totalQuantity: Int = 0,

    @Expose
    @SerializedName("billingAddress")
    var billingAddress: PhAddressNew? = null,

    @Expose
    @SerializedName("paymentDetails")
    var paymentDetails: PhPaymentDetailsNew? = null,

    @Expose
    @SerializedName("orderPart")
    var orderPart: List<PhOrderPartNew>? = null,

    @Expose
    @SerializedName("sellerInfo")
    var sellerDetail: SellerDetail? = null,

    @Expose
    @SerializedName("deliveryPromiseDateTo")
    var deliveryPromiseDateTo: String? = null
)
