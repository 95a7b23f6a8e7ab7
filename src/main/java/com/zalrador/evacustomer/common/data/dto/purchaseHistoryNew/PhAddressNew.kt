/*
 * Carries a name, postal address, email and phone, filled by Gson from the JSON keys in
 * @SerializedName. All fields are mutable, and each is a nullable String except postalCode, a
 * non-null Int that defaults to 0, so an absent postal code reads as 0 rather than null.
 */
package com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PhAddressNew(
    @Expose
    @SerializedName("givenName")
    var givenName: String? = null,
    @Expose
    @SerializedName("familyName")
    var familyName: String? = null,
    @Expose
    @SerializedName("addressLine1")
    var addressLine1: String? = null,
    @Expose
    @SerializedName("addressLine2")
    var addressLine2: String? = null,
    @Expose
    @SerializedName("city")
    var city: String? = null,
    @Expose
    @SerializedName("state")
    var state: String? = null,
    @Expose
    @SerializedName("postalCode")
    var postalCode: Int = 0,
    @Expose
    @SerializedName("email")
    var email: String? = null,
    @Expose
    @SerializedName("phone")
    var phone: String? = null
)
