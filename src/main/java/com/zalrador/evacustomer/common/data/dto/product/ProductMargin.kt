/*
 * Holds two optional margin figures, a value and a percentage, read by Gson from matching JSON
 * keys; both default to null.
 */
package com.zalrador.evacustomer.common.data.dto.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProductMargin (

	@Expose
	@SerializedName("marginValue") val marginValue : Double? = null,
	@Expose
	@SerializedName("marginPercentage") val marginPercentage : Double? = null
)
