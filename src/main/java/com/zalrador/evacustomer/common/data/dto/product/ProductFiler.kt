/*
 * Gson fills one filter entry from the filterOrder, key and values JSON keys, and any absent key
 * leaves its field null.
 */
package com.zalrador.evacustomer.common.data.dto.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProductFiler (

	@Expose
	@SerializedName("filterOrder") val filterOrder : Int?,
	@Expose
	@SerializedName("key") val key : String?,
	@Expose
	@SerializedName("values") val values : List<String>?
)
