/*
 * Gson model of a member identity response, nesting a claims object and a list of identifiers;
 * every field is nullable and defaults to null, so absent keys stay null.
 */
package com.zalrador.evacustomer.common.data.dto.loginUser

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class MemberIdentityResponse(
    @SerializedName("sub")
    var memberId: String? = null,
    @SerializedName("location")
    var location: String? = null,
    @SerializedName("claims")
    var claims: MemberIdentity? = null,
    @SerializedName("identifiers")
    var identifiers: ArrayList<Identifier>? = null,
) {
    /**
     * Claims object; given_name and family_name map to firstname and lastname.
     */
    data class MemberIdentity(
        @SerializedName("given_name")
        val firstname: String? = null,
        @SerializedName("family_name")
        val lastname: String? = null,
        @SerializedName("email")
        val email: String? = null,
        @SerializedName("phone_number")
        val phoneNumber: String? = null,
    )

    /**
     * One identifier entry, read as an id and a value.
     */
    data class Identifier(
        @SerializedName("id")
        val id:String? = null,
        @SerializedName("value")
        val value:String? = null,
    )
}
