/*
 * Gson-mapped return request in which every field is a mutable var with a default: null for all
 * but lines, which starts empty, so an instance can be built with no arguments and filled in by
 * setters.
 */
package com.zalrador.evacustomer.common.data.dto.returns.create

import com.google.gson.annotations.SerializedName

data class CreateReturnAMIRequest(
    @SerializedName("backwardFlowType")
    var backwardFlowType: String? = null,
    @SerializedName("comments")
    var comments: String? = null,
    @SerializedName("isFullRefund")
    var isFullRefund: Boolean? = null,
    @SerializedName("lines")
    var lines: List<ReturnLines> = listOf(),
    @SerializedName("notes")
    var notes: String? = null,
    @SerializedName("refundMode")
    var refundMode: String? = null,
    @SerializedName("returnMode")
    var returnMode: String? = null,
    @SerializedName("sellerName")
    var sellerName: String? = null
)
