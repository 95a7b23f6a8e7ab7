/*
 * Gson request body with a cancel flag that defaults to false and an optional list of item and
 * quantity pairs.
 */
package com.zalrador.evacustomer.common.data.dto.refundMode

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class RefundModeRequest(
    @field:SerializedName("isCancel")
    var isCancel: Boolean = false,

    @field:SerializedName("items")
    val items: ArrayList<RefundModeItem>? = null
)
