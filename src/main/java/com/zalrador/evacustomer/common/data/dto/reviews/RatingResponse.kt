/*
 * Models the JSON of a reviews-and-ratings response for Gson to fill. RatingResponse holds totals,
 * an average, one page of reviews, per-star counts and a sizometer, and its nested classes mirror
 * the nested JSON objects. Every constructor parameter except DistributionData.distribution has a
 * default, so Kotlin gives those classes a no-arg constructor and keys absent from the JSON keep
 * their defaults. Keys are matched by @SerializedName. A field lacking @Expose is read only when
 * Gson is not built to require that annotation.
 */
package com.zalrador.evacustomer.common.data.dto.reviews

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RatingResponse(

        @Expose @SerializedName("total_reviews")
        var totalReviews : Int = 0,

        @Expose @SerializedName("total_ratings")
        var totalRatings : String? = null,

        @Expose @SerializedName("reviews")
        var userReviews : List<UserReviewsResponse>? = null,

        @Expose @SerializedName("notes")
        var reviewNotes : ReviewNotesResponse? = null,

        @Expose @SerializedName("total_reviews_recommended")
        var totalReviewsRecommended : Double = 0.0,

        @Expose @SerializedName("sizometer")
        var sizometer: Sizometer? = null,

        @Expose @SerializedName("total_page_number")
        var totalPageNumber: Int = 0,

        @Expose @SerializedName("total_ratings_average_note")
        var averageRating : Double = 0.0,

        var formattedReview: String = ""

) {
    data class UserReviewsResponse(

            @Expose @SerializedName("language")
            var language: String? = null,

            @Expose @SerializedName("country")
            var country: String? = null,

            @Expose @SerializedName("id")
            var id: Int? = null,

            @Expose @SerializedName("created_at")
            var createdAt: String? = null,

            @Expose @SerializedName("body")
            var body: String? = null,

            @Expose @SerializedName("recommended")
            var recommended: Boolean? = null,

            @Expose @SerializedName("firstname")
            var firstname: String? = null,

            @SerializedName("criterias")
            var criterias: List<Criterias>? = null,

            @Expose @SerializedName("title")
            var title: String? = null,

            @Expose @SerializedName("note")
            var note: Int = 0,

            @Expose @SerializedName("published_at")
            var publishedAt: String? = null,

            @Expose @SerializedName("count_up_vote")
            var countUpVote: Int = 0,

            @Expose @SerializedName("count_vote")
            var totalCountVote: Int = 0,

            @SerializedName("answer")
            var answer: Answer? = null,

            @Expose @SerializedName("range_used_since")
            var usedSinceMap: Map<String, String>? = null,

            @Expose @SerializedName("range_age")
            var ageMap: Map<String, String>? = null,

            @Expose @SerializedName("gender")
            var genderMap: Map<String, String>? = null,

            @Expose @SerializedName("country_label")
            var countryMap: Map<String, String>? = null,

            @Expose @SerializedName("purchase_checked")
            var purchaseChecked: Boolean? = false,

            @Transient
            var usedFor: String? = null,

            @Transient
            var age: String? = null,

            @Transient
            var gender: String? = null,

            @Transient
            var countryLabel: String? = null,

            var isTranslated: Boolean = false,

            var isLikedOrDisliked: Boolean = false,

            var isReplyShown: Boolean = false,

            var isSeeMoreClicked: Boolean = false
    )

    data class Criterias(

            @SerializedName("is_criteria_enabled")
            var isCriteriaEnabled: Boolean? = null,

            @SerializedName("id")
            var id: Int? = null,

            @SerializedName("name")
            var name: String? = null,

            @SerializedName("note")
            var note: Int = 0,

            @SerializedName("reasons")
            var reasons: List<String>? = null


    )

    /**
     * Reply attached to a review, with its author's names and its own body and creation time. All
     * of these are nullable strings.
     */
    data class Answer(

            @SerializedName("firstname")
            var firstname: String? = null,

            @SerializedName("lastname")
            var lastname: String? = null,

            @SerializedName("fedeId")
            var fedeId: String? = null,

            @SerializedName("body")
            var body: String? = null,

            @SerializedName("created_at")
            var createdAt: String? = null
    )

    /**
     * Groups a message, a popup and two distribution sets, fit and width. Each of these may be
     * absent from the JSON and so stay null.
     */
    data class Sizometer(

            @SerializedName("message")
            val message: String? = null,

            @SerializedName("popup_message")
            val popupMessage: PopupMessage? = null,

            @SerializedName("fit")
            val fit: DistributionData? = null,

            @SerializedName("width")
            val width: DistributionData? = null
    )

    /**
     * Text pieces for the sizometer popup. valuePercent is kept as a string, not a number.
     */
    data class PopupMessage(

            @SerializedName("label_range")
            val labelRange: String? = null,

            @SerializedName("value_percent")
            val valuePercent: String? = null,

            @SerializedName("message")
            val message: String? = null,

            @SerializedName("message_placeholder")
            val messagePlaceholder: String? = null
    )

    /**
     * Wraps the list of buckets found under the distribution key.
     */
    data class DistributionData(

            @SerializedName("distribution")
            val distribution: List<Distribution>
    )

    /**
     * One bucket. value and total fall back to 0 when their keys are missing.
     */
    data class Distribution(

            @SerializedName("value")
            val value: Int = 0,

            @SerializedName("label")
            val label: String? = null,

            @SerializedName("total")
            val total: Int = 0
    )

    /**
     * Per-star breakdown keyed by the JSON strings "1" to "5". A star missing from the object
     * leaves its field null rather than giving a zero count.
     */
    data class ReviewNotesResponse(

            @SerializedName("1")
            var oneRating : StarResponse? = null,

            @SerializedName("2")
            var twoRating : StarResponse? = null,

            @SerializedName("3")
            var threeRating : StarResponse? = null,

            @SerializedName("4")
            var fourRating : StarResponse? = null,

            @SerializedName("5")
            var fiveRating : StarResponse? = null
    ) {
        // Number of reviews for that star value, 0 when the count key is absent.
        data class StarResponse(

                @SerializedName("count")
                var count: Int = 0
        )

    }

}
