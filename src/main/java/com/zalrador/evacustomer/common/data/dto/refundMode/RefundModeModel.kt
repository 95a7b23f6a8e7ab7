package com.zalrador.evacustomer.common.data.dto.refundMode

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

//RefundModes
data class RefundModeModel(
    @field:SerializedName("refundModes")
    val refundModes: ArrayList<RefundMode>? = null
)
