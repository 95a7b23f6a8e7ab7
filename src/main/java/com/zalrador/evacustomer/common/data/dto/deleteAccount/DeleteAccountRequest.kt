/*
 * Gson body with one channel field, "ANDROID" unless the caller sets another.
 */
package com.zalrador.evacustomer.common.data.dto.deleteAccount

import com.google.gson.annotations.SerializedName

data class DeleteAccountRequest(
	@SerializedName("channel")	var channel: String = "ANDROID"
)
