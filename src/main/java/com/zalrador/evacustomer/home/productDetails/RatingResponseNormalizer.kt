/*
 * Calls formatUserReviews on the rating response and returns that same object rather than a new
 * one, so every holder of it sees the result.
 */
package com.zalrador.evacustomer.home.productDetails

import com.zalrador.evacustomer.common.data.dto.reviews.RatingResponse
import app.home.formatUserReviews

internal class RatingResponseNormalizer : (RatingResponse) -> RatingResponse {
    companion object {
        val INSTANCE = RatingResponseNormalizer()
    }

    override fun invoke(response: RatingResponse): RatingResponse {
        response.formatUserReviews()
        return response
    }
}
