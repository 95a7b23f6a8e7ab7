/*
 * Describes a replacement item as a JSON-mapped record; beyond the item fields it carries
 * oldItemId and orderLineId, which link the new item to an existing order line.
 */
package app.returns

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a default; color, ean and oldItemId default to empty strings,
 * all others to null.
 */
data class ReturnItemReplacement(
    @SerializedName("color") val color: String? = "",
    @SerializedName("ean") val ean: String? = "",
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("itemDimension") val itemDimension: ItemDimension2? = null,
    @SerializedName("itemId") val itemId: String? = null,
    @SerializedName("itemName") val itemName: String? = null,
    @SerializedName("itemPrice") val itemPrice: Double? = null,
    @SerializedName("itemQty") val itemQty: Int? = null,
    @SerializedName("itemWeight") val itemWeight: Double? = null,
    @SerializedName("oldItemId") val oldItemId: String? = "",
    @SerializedName("orderLineId") val orderLineId: String? = null,
    @SerializedName("size") val size: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("brand") val brand: String? = null
)
