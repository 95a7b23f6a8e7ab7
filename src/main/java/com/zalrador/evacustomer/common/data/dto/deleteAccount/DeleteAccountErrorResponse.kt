/*
 * Gson error body: JSON "error_desc" fills errorMsg, and absent fields stay null.
 */
package com.zalrador.evacustomer.common.data.dto.deleteAccount

import com.google.gson.annotations.SerializedName

data class DeleteAccountErrorResponse(
	@SerializedName("error") var error: String? = null,
	@SerializedName("error_desc") var errorMsg: String? = null
)
