package com.zalrador.evacustomer.common.data.dto.refundMode

import com.google.gson.annotations.SerializedName

//Item of a RefundModeRequest
data class RefundModeItem(
    @field:SerializedName("itemId") var itemId: Int,
    @field:SerializedName("quantity") var quantity: Int
)
