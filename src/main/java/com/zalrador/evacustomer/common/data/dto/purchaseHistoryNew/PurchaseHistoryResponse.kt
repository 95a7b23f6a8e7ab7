/*
 * Wraps a purchase-history reply: the list of orders and a firstOrderedDate string.
 */
package com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both fields default to null, so an absent key leaves that field null.
 */
data class PurchaseHistoryResponse (

@Expose
@SerializedName("orders")
var orders: List<PhOrderNew>?=null,

@Expose
@SerializedName("firstOrderedDate")
var firstOrderedDate: String?=null

)
