/*
 * Gson maps productId, quantity and itemPrice from matching JSON keys; each stays null when
 * absent.
 */
package com.zalrador.evacustomer.common.data.dto.weldeVex

import com.google.gson.annotations.SerializedName

data class Cart(
	@SerializedName("productId") var productId: String? = null,
	@SerializedName("quantity") var quantity: Int? = null,
	@SerializedName("itemPrice") var itemPrice: Double? = null
)
