/*
 * Holds one line of a purchase-history order as Gson maps it from JSON: item identity, quantities,
 * prices, replacement and return flags, and nested product, return and return-bean objects. Every
 * property has a default, so Kotlin generates a no-argument constructor, and Gson uses it, leaving
 * absent keys at their defaults.
 */
package com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PhOrderLineBeanNew(
    @Expose
    @SerializedName("itemCode") var itemCode: String? = null,
    @Expose
    @SerializedName("quantity") var quantity: Int = 0,
    @Expose
    @SerializedName("returnableQuantity") var returnableQuantity: Int = 0,
    @Expose
    @SerializedName("sellingPrice") var sellingPrice: Double = 0.0,
    @Expose
    @SerializedName("itemCost") var itemCost: Double = 0.0,
    @Expose
    @SerializedName("discount") var discount: Double = 0.0,
    @Expose
    @SerializedName("returnable") var returnable: Boolean = true,
    @Expose
    @SerializedName("isReplacementOrder") var isReplacementOrder: Boolean = true,
    @Expose
    @SerializedName("replacementStatus") var replacementStatus: String? = null,
    @Expose
    @SerializedName("eligibleForReplacement") var eligibleForReplacement: Boolean = false,
    @Expose
    @SerializedName("productInformation") var productInformation: PhProductInformationNew? = null,
    @Expose
    @SerializedName("mrp") var mrp: Double = 0.0,
    @Expose
    @SerializedName("returns") var returns: java.util.ArrayList<PhReturnNew>? = null,
    @Expose
    @SerializedName("nopCategory") var nopCategory: String? = null,
    @Expose
    @SerializedName("returnBean") val returnBean: ReturnBean? = null,
    @Expose
    @SerializedName("brand") var brand:String? = null,
    @Expose
    @SerializedName("orderLineId") var orderLineId: String? = null
)
