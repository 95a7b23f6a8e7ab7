/*
 * Request body for a notify-me call; Gson writes each field under the JSON key given in its
 * SerializedName annotation.
 */
package com.zalrador.evacustomer.common.data.dto.omsNotification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * customerName has no default value, so every construction must pass it, even as null, while all
 * the other fields default to null.
 */
data class NotifyMeRequest (
        @SerializedName("articleId")
        @Expose
        var articleId : String? = null,
        @SerializedName("channel")
        @Expose
        var channel : String? = null,
        @SerializedName("email")
        @Expose
        var email : String? = null,
        @SerializedName("pinCode")
        @Expose
        var pinCode : String? = null,
        @SerializedName("version")
        @Expose
        var version : String? = null,
        @SerializedName("customerName")
        @Expose
        var customerName : String?
)
