/*
 * Gson-mapped media response with poster, account id, name, duration, economics and a Sources
 * list; every field is mutable and defaults to null, except sources, which starts as an empty
 * list.
 */
package com.zalrador.evacustomer.common.data.dto.wcms

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class BrightCoveResponse(
    @SerializedName("poster")
    var poster: String? = null,
    @SerializedName("account_id")
    var accountId: String? = null,
    @SerializedName("sources")
    var sources: ArrayList<Sources> = arrayListOf(),
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("duration")
    var duration: Int? = null,
    @SerializedName("economics")
    var economics: String? = null,
)
