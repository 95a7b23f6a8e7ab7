/*
 * Describes a returned item with every field nullable and defaulting to null, so Gson can still
 * build it when JSON keys are absent.
 */
package com.zalrador.evacustomer.common.data.dto.returns.create

import com.google.gson.annotations.SerializedName

data class ReturnLines(

    @SerializedName("itemCode")
    var itemCode: String? = null,

    @SerializedName("quantity")
    var quantity: Int? = null,

    @SerializedName("reason")
    var reason: String? = null,

    @SerializedName("articleId")
    var articleId: Int? = null
)
