/*
 * Carries a person's birthdate, gender, first name and last name in two forms: a
 * kotlinx-serialization JSON body and an Android Parcel. In JSON, the names use the given_name and
 * family_name keys, and the birthdate and gender use their own serializers. writeToParcel and
 * CREATOR.createFromParcel must handle the four fields in the same order: birthdate as a
 * Serializable, gender by its enum name, then first name and last name.
 */
package com.torrodex.login.data.model

import android.os.Parcel
import android.os.Parcelable
import identity.BirthdateSerializer
import identity.GenderSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Date

@Serializable
data class IdentityPatchModel(
    @Serializable(with = BirthdateSerializer::class) val birthdate: Date? = null,
    @Serializable(with = GenderSerializer::class) val gender: Identity.Gender = Identity.Gender.UNSPECIFIED,
    @SerialName("given_name") val firstname: String,
    @SerialName("family_name") val lastname: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(birthdate)
        parcel.writeString(gender.name)
        parcel.writeString(firstname)
        parcel.writeString(lastname)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdentityPatchModel> = object : Parcelable.Creator<IdentityPatchModel> {
            override fun createFromParcel(parcel: Parcel): IdentityPatchModel {
                // Reads the fields back in the order writeToParcel wrote them. Gender comes back
                // through valueOf, which throws if the stored string is not a Gender constant
                // name. A null string in any of the last three slots fails the !! check.
                return IdentityPatchModel(
                    parcel.readSerializable() as Date?,
                    Identity.Gender.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<IdentityPatchModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
