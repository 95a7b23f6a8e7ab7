/*
 * Describes one return reason with an order number, its reason text, and flags for whether a
 * description is required and whether a comment box is shown. The code and type fields carry no
 * SerializedName, so Gson matches them by their property names.
 */
package com.zalrador.evacustomer.common.data.dto.returns

import com.google.gson.annotations.SerializedName

data class ReturnReason(
    @SerializedName("order")
    var order: Int,
    @SerializedName("reason")
    var reason: String,
    @SerializedName("descriptionRequired")
    var descriptionRequired: Boolean,
    @SerializedName("showCommentBox")
    var showCommentBox: Boolean,
    var code:String="",
    var type:String="",


)
