package app.returns

import com.google.gson.annotations.SerializedName

/**
 * The order an exchange replaces, as ReturnPresenter fills it for SubmitExchangeRequest.
 */
data class OldOrderInformation(
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("orderId") val orderId: String? = null,
    @SerializedName("orderPartId") val orderPartId: String? = null,
    @SerializedName("returnReason") val returnReason: String? = null
)
