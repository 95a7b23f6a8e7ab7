/*
 * Reads the reply to a review post; openvoice stays null if the JSON lacks that key.
 */
package com.zalrador.evacustomer.common.data.dto.reviews

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PostReviewResponse(
    @Expose
    @SerializedName("openvoice")
    var openvoice: String? = null
)
