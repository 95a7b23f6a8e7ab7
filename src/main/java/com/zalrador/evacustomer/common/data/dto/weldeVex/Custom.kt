package com.zalrador.evacustomer.common.data.dto.weldeVex

import com.google.gson.annotations.SerializedName

/**
 * Custom data for Dynamic Yield choice
 */
data class Custom(
    @SerializedName("title") var title: String? = null
)
