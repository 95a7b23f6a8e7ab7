/*
 * Gson-mapped status and message pair; missing fields default to empty strings, not null.
 */
package com.zalrador.evacustomer.common.data.dto.deleteAccount

import com.google.gson.annotations.SerializedName

data class DeleteAccountResponse (
	@SerializedName("status") var status: String = "",
	@SerializedName("message") var message: String = ""
)
