package com.zalrador.evacustomer.common.data.dto.refundMode

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

//POD Refund Mode Response
data class PodRefundModeResponse(
    @field:SerializedName("payoutId")
    @Expose
    var payoutId: String
)
