/*
 * Gson response model that fills registrationId from the JSON key of that name; it stays null when
 * that key is absent.
 */
package com.zalrador.evacustomer.common.data.dto.omsNotification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RegisterOmsUserResponse (
        @SerializedName("registrationId")
        @Expose
        var registrationId: String? = null
)
