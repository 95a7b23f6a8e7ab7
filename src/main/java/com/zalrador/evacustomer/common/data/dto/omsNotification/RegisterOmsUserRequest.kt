/*
 * Gson request body pairing a customer id with a device token; deviceToken is private, so outside
 * code can pass it in but cannot read it back as a property.
 */
package com.zalrador.evacustomer.common.data.dto.omsNotification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RegisterOmsUserRequest (
        @SerializedName("customerId")
        @Expose
        var customerId: String? = null,

        @SerializedName("deviceToken")
        @Expose
        private val deviceToken: String? = null
)
