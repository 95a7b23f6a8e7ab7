/*
 * Holds one exchange item's details as a JSON-mapped record, where each @SerializedName binds a
 * property to its JSON key, so renaming a Kotlin property leaves the wire format unchanged.
 */
package app.returns

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaulted, so callers set only known fields; color and ean start
 * as empty strings, not null.
 */
data class ReturnItemExchange(
    @SerializedName("itemId") val itemId: String? = null,
    @SerializedName("modelCode") val modelCode: Int? = null,
    @SerializedName("hsnCode") val hsnCode: String? = null,
    @SerializedName("itemName") val itemName: String? = null,
    @SerializedName("itemPrice") val itemPrice: Double? = null,
    @SerializedName("itemQty") val itemQty: Int? = null,
    @SerializedName("color") val color: String? = "",
    @SerializedName("ean") val ean: String? = "",
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("itemDimension") val itemDimension: ItemDimension2? = null,
    @SerializedName("itemWeight") val itemWeight: Double? = null,
    @SerializedName("size") val size: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("brand") val brand: String? = null
)
