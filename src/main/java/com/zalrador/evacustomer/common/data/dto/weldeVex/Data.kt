package com.zalrador.evacustomer.common.data.dto.weldeVex

import com.google.gson.annotations.SerializedName

/**
 * Data for Dynamic Yield choice component
 */
data class Data(
    @SerializedName("custom") var custom: Custom? = Custom(),
    @SerializedName("slots") var slots: ArrayList<Slots> = arrayListOf(),
    var image: String? = null,
    var title: String? = null,
    var subtitle: String? = null,
    var cta: String? = null,
    var link: String? = null,
    var banners: ArrayList<Banner>? = null,
)
