/*
 * Gson request body for creating a customer: a loyalty flag plus optional nested store, contact,
 * opt-in, identity and billing address sections.
 */
package com.zalrador.evacustomer.common.data.dto.createUser

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Nested sections left null are omitted from the JSON by Gson unless serializeNulls is enabled.
 */
data class CreateCustomerRequest  constructor(
	@Expose
	@SerializedName("abo_fid")
	var aboFid: Boolean  = false,

	@Expose
	@SerializedName("stores")
	var stores: OneIdCreateStoresRequest? = null,

	@Expose
	@SerializedName("contact")
	var contact: OneIdCreateContactRequest? = null,

	@Expose
	@SerializedName("optin")
	var optin: OneIdCreateOptinRequest? = null,

	@Expose
	@SerializedName("identity_individual")
	var identityIndividual: OneIdCreateIdentityRequest? = null,

	@Expose
	@SerializedName("billing_address")
	var billingAddress: OneIdAddress? = null,
)
