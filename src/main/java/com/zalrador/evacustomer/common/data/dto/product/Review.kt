/*
 * Review summary read from JSON: average rating, review count, recommended count and a
 * last-reviewed string.
 */
package com.zalrador.evacustomer.common.data.dto.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * No defaults are given, so each missing key arrives as null.
 */
data class Review(
    @Expose
    @SerializedName("averageRating")
    val averageRating: Double?,
    @Expose
    @SerializedName("count")
    val count: Int?,
    @Expose
    @SerializedName("countRecommended")
    val countRecommended: Int?,
    @Expose
    @SerializedName("lastReviwed")
    val lastReviwed: String?
)
