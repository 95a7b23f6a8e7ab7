package com.zalrador.evacustomer.common.data.dto.refundMode

import com.google.gson.annotations.SerializedName

//Data Class to Submit Refund Mode
data class PodRefundModeRequest(
    @field:SerializedName("refundMode") var refundMode: String,
    @field:SerializedName("name") var name: String? = null,
    @field:SerializedName("ifsc") var ifsc: String? = null,
    @field:SerializedName("accountNumber") var accountNumber: String? = null,
    @field:SerializedName("accountType") var accountType: String? = null,
    @field:SerializedName("vpa") var vpa: String? = null
)
