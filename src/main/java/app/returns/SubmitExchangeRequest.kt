/*
 * Forms the top-level JSON body for an exchange or replacement submission, nesting a
 * ReturnReplacementRequest and an OldOrderInformation beside flags that classify the issue.
 */
package app.returns

import com.google.gson.annotations.SerializedName

/**
 * Defaults let callers set only the relevant fields: channelId is "Android" unless overridden,
 * addressInformation starts as an empty list, and cancelWrongSizeOrColor is the only non-nullable
 * flag, defaulting to false.
 */
data class SubmitExchangeRequest(
    @SerializedName("addressInformation") val addressInformation: List<Any>? = emptyList(),
    @SerializedName("cancelWrongSizeOrColor") val cancelWrongSizeOrColor: Boolean = false,
    @SerializedName("cancellationItemReplacement") val cancellationItemReplacement: Any? = null,
    @SerializedName("channelId") val channelId: String? = "Android",
    @SerializedName("isSizeOrColorIssue") val isSizeOrColorIssue: Boolean? = false,
    @SerializedName("isWrongOrDamagedProduct") val isWrongOrDamagedProduct: Boolean? = false,
    @SerializedName("oldOrderInformation") val oldOrderInformation: OldOrderInformation? = null,
    @SerializedName("replacementOrExchange") val replacementOrExchange: String? = null,
    @SerializedName("returnReplacement") val returnReplacement: Boolean? = null,
    @SerializedName("returnReplacementRequest") val returnReplacementRequest: ReturnReplacementRequest? = null,
    @SerializedName("wrongAddress") val wrongAddress: Boolean? = false
)
