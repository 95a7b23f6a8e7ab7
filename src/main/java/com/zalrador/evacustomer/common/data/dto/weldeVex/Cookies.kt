package com.zalrador.evacustomer.common.data.dto.weldeVex

import com.google.gson.annotations.SerializedName

/**
 * Cookie information from Dynamic Yield response
 */
data class Cookies(
    @SerializedName("name") var name: String? = null,
    @SerializedName("value") var value: String? = null,
    @SerializedName("maxAge") var maxAge: String? = null
)
