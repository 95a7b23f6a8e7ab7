/*
 * Gson response for customer creation. Every parameter has a default, so missing keys leave
 * idPerson 0, cardNumber empty and signature null.
 */
package com.zalrador.evacustomer.common.data.dto.createUser

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreateCustomerResponse  constructor(
	@Expose
	@SerializedName("signature")
	var signature: String? = null,

	@Expose
	@SerializedName("id_person")
	var idPerson: Long = 0,

	@Expose
	@SerializedName("card_number")
	var cardNumber: String = ""
)
