/*
 * Builds the JSON body for posting a product review: createAPost copies the rating, review text
 * and reviewer details from a Bundle of screen extras, takes the model code, usage period and age
 * range from its caller, and fixes offer type and source to constants. Gson then serializes each
 * property under the key in its annotation.
 */
package com.zalrador.evacustomer.common.data.dto.reviews

import android.os.Bundle

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PostReviewRequest(
    @Expose
    @SerializedName("note")
    var note: Int = 0,
    @Expose
    @SerializedName("offerReference")
    var offerReference: String? = null,
    @Expose
    @SerializedName("offerType")
    var offerType: String? = null,
    @Expose
    @SerializedName("source")
    var source: String? = null,
    @Expose
    @SerializedName("body")
    var body: String? = null,
    @Expose
    @SerializedName("email")
    var email: String? = null,
    @Expose
    @SerializedName("firstname")
    var firstName: String? = null,
    @Expose
    @SerializedName("lastname")
    var lastName: String? = null,
    @Expose
    @SerializedName("title")
    var title: String? = null,
    @Expose
    @SerializedName("usedSince")
    var usedSince: String? = null,
    @Expose
    @SerializedName("rangeAge")
    var rangeAge: String? = null,
    @Expose
    @SerializedName("gender")
    var gender: Int = 0,
    @Expose
    @SerializedName("recommended")
    var recommended: Boolean = false,
) {
    companion object {
        private const val OFFER_TYPE_PRODUCT = "product"
        private const val SOURCE = "dktin"

        /**
         * Missing Bundle keys fall back to defaults: getString gives null, getInt gives 0 and
         * getBoolean gives false, so a bundle holding only extra_rating=4 yields note 4, gender 0,
         * recommended false and null text fields.
         */
        fun createAPost(
            modelCode: String?,
            usedSince: String?,
            userAge: String?,
            args: Bundle
        ): PostReviewRequest {

            // Starts from the all-default constructor, so any field not set below keeps its
            // default.
            val post = PostReviewRequest()
            post.note = args.getInt("extra_rating", 0)

            post.offerReference = modelCode
            post.offerType = OFFER_TYPE_PRODUCT
            post.source = SOURCE
            post.title = args.getString("extra_review_title")
            post.body = args.getString("extra_review_comment")

            post.usedSince = usedSince
            post.email = args.getString("extra_email")
            post.firstName = args.getString("firstName")
            post.lastName = args.getString("extra_last_name")

            post.recommended = args.getBoolean("extra_is_recommended")
            post.gender = args.getInt("extra_gender")
            post.rangeAge = userAge

            return post
        }
    }
}
