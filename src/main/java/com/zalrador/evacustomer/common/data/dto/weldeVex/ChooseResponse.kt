package com.zalrador.evacustomer.common.data.dto.weldeVex

import com.google.gson.annotations.SerializedName

/**
 * Response model for Dynamic Yield Choose API
 */
data class ChooseResponse(
    @SerializedName("choices") var choices: ArrayList<Choices> = arrayListOf(),
    @SerializedName("cookies") var cookies: ArrayList<Cookies> = arrayListOf()
)
