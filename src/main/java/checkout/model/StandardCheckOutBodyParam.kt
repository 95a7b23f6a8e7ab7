/*
 * Describes a standard checkout request body (seller, method, psp and amount) with Gson serialized
 * names; every field is nullable.
 */
package checkout.model

import com.google.gson.annotations.SerializedName

data class StandardCheckOutBodyParam(
    @SerializedName("isDecathlon")
    val isDecathlon: Boolean?,
    @SerializedName("sellerId")
    val sellerId: String?,
    @SerializedName("method")
    val method: String?,
    @SerializedName("psp")
    val psp: String?,
    @SerializedName("amount")
    val amount: Double?
)
