/*
 * Holds the refresh token that Gson writes under the key refresh_token.
 */
package com.zalrador.evacustomer.common.data.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LogOutRequest (

	@field:SerializedName("refresh_token")
	@field:Expose
	var refreshToken : String
)
