/*
 * Contact section of the create-customer request. Both validity flags default to true and the
 * country code defaults to IN.
 */
package com.zalrador.evacustomer.common.data.dto.createUser

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OneIdCreateContactRequest  constructor(

	@Expose
	@SerializedName("mobile_valid")
	var isMobileValid: Boolean  = true,

	@Expose
	@SerializedName("mobile")
	var mobile: String? = null,

	@Expose
	@SerializedName("email_valid")
	var isEmailValid: Boolean  = true,

	@Expose
	@SerializedName("mobile_country_code")
	var mobileCountryCode: String  = "IN",

	@Expose
	@SerializedName("email")
	var email: String? = ""
)
