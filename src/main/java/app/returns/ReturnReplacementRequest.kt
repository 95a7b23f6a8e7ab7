/*
 * Groups the reason, sub-reason, comments, carrier id and both item lists into one JSON-mapped
 * request.
 */
package app.returns

import com.google.gson.annotations.SerializedName

/**
 * No property has a default, so every argument, even null, must be passed.
 */
data class ReturnReplacementRequest(
    @SerializedName("comments") val comments: String?,
    @SerializedName("reason") val reason: String?,
    @SerializedName("returnCarrierId") val returnCarrierId: Int?,
    @SerializedName("returnItemReplacement") val returnItemReplacement: List<ReturnItemReplacement>?,
    @SerializedName("exchangeItemDetails") val exchangeItemDetails: List<ReturnItemExchange>?,
    @SerializedName("subReason") val subReason: String?
)
