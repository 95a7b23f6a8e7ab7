/*
 * Carries an order's tracking reply as read by Gson: delivered date, edd, a list of status history
 * entries and two replacement-order values held as strings. Keys absent from the JSON stay null.
 */
package com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PhOrderTrackResponse(
    @SerializedName("deliveredDate")
    @Expose
    val deliveredDate: String?=null,
    @SerializedName("orderStatusHistory")
    @Expose
    val orderStatusHistory: ArrayList<OrderStatusHistoryItem>?=null,
    @SerializedName("edd")
    @Expose
    val edd: String?=null,

    @SerializedName("replaceOrderAvailable")
    var replaceOrderAvailable: String?=null,
    @SerializedName("replaceOrder")
    var replaceOrder: String?=null
)
