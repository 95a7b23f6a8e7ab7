/*
 * Request body whose Gson JSON keys come from each SerializedName: items, two issue flags, order
 * part id, postal code and reason id.
 */
package com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew

import com.google.gson.annotations.SerializedName

/**
 * Unset flags serialize as false and reasonId as 0 rather than being left null.
 */
data class ReplacementServiceRequest(@SerializedName("items")val items:ArrayList<UpdatedItemRequest>? = null,
                                     @SerializedName("isSizeOrColorIssue")val isSizeOrColorIssue:Boolean? = false,
                                     @SerializedName("isAddressChange")val isAddressChange:Boolean? = false,
                                     @SerializedName("orderPartId")val orderPartId:String? = null,
                                     @SerializedName("postalCode")val postalCode:String? = null,
                                     @SerializedName("reasonId")val reasonId:Int? = 0)
