/*
 * Holds a user's profile fields, read from and written to serialized data with
 * kotlinx.serialization and passed between Android components as a Parcelable. SerialName maps
 * keys such as given_name to the Kotlin property names, so renaming a property leaves its
 * serialized key unchanged.
 */
package com.torrodex.login.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import identity.GenderSerializer

/**
 * Every property has a default, so a missing key decodes to an empty string, false or UNSPECIFIED
 * instead of failing.
 */
@Serializable
@Parcelize
data class Identity(
    val name: String = "",
    val nickname: String = "",
    val birthdate: String = "",
    @SerialName("given_name")
    val firstname: String = "",
    @Serializable(GenderSerializer::class)
    val gender: Gender = Gender.UNSPECIFIED,
    @SerialName("locale")
    val language: String = "",
    @SerialName("family_name")
    val lastname: String = "",
    @SerialName("middle_name")
    val middleName: String = "",
    val email: String = "",
    @SerialName("phone_number")
    val phoneNumber: String = "",
    @SerialName("phone_verified")
    val phoneVerified: Boolean = false,
    val picture: String = "",
    val profile: String = "",
    @SerialName("email_verified")
    val emailVerified: Boolean = false,
    @SerialName("zone_info")
    val zoneInfo: String = "",
    @SerialName("website_key")
    val website: String = "",
    @SerialName("preferred_username_key")
    val preferredUsername: String = ""
) : Parcelable {

    /**
     * Serialized through GenderSerializer instead of by enum name.
     */
    enum class Gender {
        MALE, FEMALE, NOT_KNOWN, NOT_APPLICABLE, UNSPECIFIED
    }
}
