/*
 * Holds one returned item for a return-creation body; Gson writes returnReason under the JSON key
 * reason, while the other keys match their property names.
 */
package com.zalrador.evacustomer.common.data.dto.returns.create

import com.google.gson.annotations.SerializedName

data class Line(

	@SerializedName("itemCode")
	var itemCode: Int,

	@SerializedName("quantity")
	var quantity: Int,

	@SerializedName("reason")
	var returnReason: String,

	@SerializedName("subReason")
	var subReason: String,

	@SerializedName("comments")
	var comments: String
)
