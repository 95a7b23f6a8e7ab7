/*
 * Nullable review statistics: average rating, total and recommended counts, and a lastReviwed
 * string.
 */
package com.zalrador.evacustomer.common.data.dto.payment_summery

data class Review(
    val averageRating: Double?,
    val count: Int?,
    val countRecommended: Int?,
    val lastReviwed: String?
)
