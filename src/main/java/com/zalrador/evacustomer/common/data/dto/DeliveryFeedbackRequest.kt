/*
 * Body sent with delivery feedback; Gson writes all four required string fields, each under its
 * own name as the key.
 */
package com.zalrador.evacustomer.common.data.dto

import com.google.gson.annotations.SerializedName

data class DeliveryFeedbackRequest (

    @SerializedName("comments")
    var comments: String,

    @SerializedName("orderPartId")
    var orderPartId: String,

    @SerializedName("feedbackStatus")
    var feedbackStatus: String,

    @SerializedName("feedbackType")
    var feedbackType: String
)
