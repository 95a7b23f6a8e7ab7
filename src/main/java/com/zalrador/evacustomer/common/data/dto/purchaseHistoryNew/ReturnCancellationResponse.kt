/*
 * Holds the outcome of a return cancellation as read by Gson: two nullable flags that default to
 * false, and an optional message.
 */
package com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew

import com.google.gson.annotations.SerializedName

data class ReturnCancellationResponse(
    @SerializedName("approvedCancel") val approvedCancel: Boolean? = false,
    @SerializedName("acceptedCancel") val acceptedCancel: Boolean? = false,
    @SerializedName("message") val message: String? = null
) {

}
