/*
 * Gson model of one trending-search event, in which any key missing from the JSON stays null.
 */
package com.zalrador.evacustomer.common.data.dto.persoReco

import com.google.gson.annotations.SerializedName

data class TrendingSearchResponse(
    @SerializedName("id")
    val id : String?,

    @SerializedName("startDate")
    val startDate: Long?,

    @SerializedName("endDate")
    val endDate: Long?,

    @SerializedName("eventLabel")
    val eventLabel:String?
)
