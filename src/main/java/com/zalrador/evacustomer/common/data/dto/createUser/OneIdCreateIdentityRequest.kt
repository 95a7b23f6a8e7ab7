/*
 * Carries the identity fields of a create-user request. Gson writes each property under its
 * @SerializedName key, and @Expose keeps it in the output when Gson is set to skip unannotated
 * fields.
 */
package com.zalrador.evacustomer.common.data.dto.createUser

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * If a nullable field is left null, Gson leaves it out of the JSON unless serializeNulls is
 * enabled. Because idPerson is private, it can only be set through the constructor.
 */
data class OneIdCreateIdentityRequest(
    @Expose
    @SerializedName("member_type")
    var memberType: Int = 3,
    @Expose
    @SerializedName("national_id")
    var nationalId: String = "",
    @Expose
    @SerializedName("country_code")
    var countryCode: String = "IN",
    @Expose
    @SerializedName("language_code")
    var languageCode: String = "EN",
    @Expose
    @SerializedName("birthdate")
    var birthDate: String? = null,
    @Expose
    @SerializedName("id_person")
    private var idPerson: String? = null,
    @Expose
    @SerializedName("prefix")
    var prefix: String = "",
    @Expose
    @SerializedName("surname")
    var surname: String? = null,
    @Expose
    @SerializedName("name")
    var name: String? = null,
    @Expose
    @SerializedName("sexe")
    var sexe: String? = null,
    @Expose
    @SerializedName("name2")
    var name2: String = "",
    @Expose
    @SerializedName("national_id_type")
    var nationalIdType: String = ""
)
