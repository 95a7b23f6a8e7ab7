/*
 * Holds a party's id, type label, name, postal address and contact details as read from JSON by
 * Gson, with one nullable property per key.
 */
package com.zalrador.evacustomer.common.data.dto.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The properties and JSON keys are the same as in ManufacturerDetails, but the two are separate
 * types, so a value of one can only become the other by copying each field.
 */
data class ImporterDetails(
    @Expose
    @SerializedName("id") val id: Int?,
    @Expose
    @SerializedName("type") val type: String?,
    @Expose
    @SerializedName("name") val name: String?,
    @Expose
    @SerializedName("street") val street: String?,
    @Expose
    @SerializedName("pincode") val pincode: String?,
    @Expose
    @SerializedName("city") val city: String?,
    @Expose
    @SerializedName("state") val state: String?,
    @Expose
    @SerializedName("country") val country: String?,
    @Expose
    @SerializedName("email") val email: String?,
    @Expose
    @SerializedName("phone") val phone: String?
)
