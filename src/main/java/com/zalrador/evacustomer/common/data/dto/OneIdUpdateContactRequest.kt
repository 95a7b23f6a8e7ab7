/*
 * Gson request body for contact details, with each field mapped to a snake_case JSON key.
 */
package com.zalrador.evacustomer.common.data.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A request built with no arguments has an empty email and mobile, both validity flags true and
 * mobileCountryCode "IN".
 */
data class OneIdUpdateContactRequest(
    @Expose @SerializedName("email") var email: String = "",
    @Expose @SerializedName("email_valid") var isEmailValid: Boolean = true,
    @Expose @SerializedName("mobile") var mobile: String = "",
    @Expose @SerializedName("mobile_valid") var isMobileValid: Boolean = true,
    @Expose @SerializedName("mobile_country_code") var mobileCountryCode: String = "IN"
)
