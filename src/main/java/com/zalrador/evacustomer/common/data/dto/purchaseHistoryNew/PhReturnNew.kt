/*
 * Holds one return record from a purchase-history reply as Gson reads it. Each field is bound by
 * @SerializedName to a JSON key and marked @Expose, so a Gson that skips unannotated fields still
 * reads and writes it. The JSON key "returns" fills returnsList, a nested list of
 * PhNestedReturnViewModel.
 */
package com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor that Gson can
 * use. A key missing from the JSON then keeps its default: null for most fields, 0 for
 * returnQuantity and 0.0 for refundAmount.
 */
data class PhReturnNew (
        @Expose
        @SerializedName("returnId")
        var returnId: Long?=null,

        @Expose
        @SerializedName("status")
        var status: String? =null,

        @Expose
        @SerializedName("statusTitle")
        var statusTitle: String?= null,

        @Expose
        @SerializedName("statusDescription")
        var statusDescription: String?= null,

        @Expose
        @SerializedName("returnType")
        var returnType:  String?=null,

        @Expose
        @SerializedName("returnQuantity")
        var returnQuantity: Int =0,

        @Expose
        @SerializedName("reason")
        var reason: String?=null,

        @Expose
        @SerializedName("refundAmount")
        var refundAmount: Double=0.0,

        @Expose
        @SerializedName("refundMode")
        var refundMode: String?=null,

        @Expose
        @SerializedName("returnAddress")
        var returnAddress:  String?=null,

        @Expose
        @SerializedName("refundDesc")
        var refundDesc: String?=null,

        @Expose
        @SerializedName("statusUpdatedDate")
        var statusUpdatedDate: String?=null,

        @Expose
        @SerializedName("isCancelExchange")
        var isCancelExchange: Boolean?=null,


        @Expose
        @SerializedName("newPartId")
        var newPartId: String?=null,

        @Expose
        @SerializedName("replacementStatus")
        var replacementStatus: String?=null,


        @Expose
        @SerializedName("returns")
        var returnsList: ArrayList<PhNestedReturnViewModel>?=null

)
