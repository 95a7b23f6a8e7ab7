/*
 * Gson request body for identity details, with ten fields mapped to snake_case JSON keys such as
 * id_person and national_id_type.
 */
package com.zalrador.evacustomer.common.data.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only name, name2, surname and memberType are public; the other six are private with defaults, so
 * callers can set them only through the constructor or copy, though Gson still reads them by
 * reflection.
 */
data class OneIdUpdateIdentityRequest(
    @Expose @SerializedName("id_person") private var idPerson: Long =0,
    @Expose @SerializedName("name") var name: String? = null,
    @Expose @SerializedName("name2") var name2: String = "",
    @Expose @SerializedName("surname") var surname: String? = null,
    @Expose @SerializedName("member_type") var memberType: Int =0,
    @Expose @SerializedName("national_id_type") private var nationalIdType: String = "",
    @Expose @SerializedName("language_code") private var languageCode: String = "",
    @Expose @SerializedName("country_code") private var countryCode: String = "IN",
    @Expose @SerializedName("birthdate") private var birthdate: String = "",
    @Expose @SerializedName("prefix") private var prefix: String = ""

)
