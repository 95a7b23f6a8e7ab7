/*
 * Holds an identity result in two forms: JSON and an Android Parcel. It has a subject id, the
 * claims as an Identity, three lists of IdValueModel entries and a location string. In JSON, the
 * claims and additional_information keys map to renamed properties, and any other missing key
 * takes its empty default. writeToParcel writes the fields in declaration order, with each list as
 * a count followed by its items, and CREATOR reads them back in exactly that order. Changing the
 * order on only one side misreads every field after the change.
 */
package com.torrodex.login.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.ArrayList

@Serializable
data class IdentityResponse(
    val sub: String = "",
    @SerialName("claims") val identity: Identity,
    val roles: List<IdValueModel> = listOf(),
    val identifiers: List<IdValueModel> = listOf(),
    @SerialName("additional_information") val additionalInformation: List<IdValueModel> = listOf(),
    val location: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sub)
        // Identity writes itself inline with no null marker, which matches the parcelableCreator
        // read in createFromParcel.
        identity.writeToParcel(parcel, flags)
        // The size prefix tells the reader how many IdValueModel entries follow. An empty list
        // writes 0 and reads back as an empty list.
        parcel.writeInt(roles.size)
        roles.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(identifiers.size)
        identifiers.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(additionalInformation.size)
        additionalInformation.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(location)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdentityResponse> = object : Parcelable.Creator<IdentityResponse> {
            override fun createFromParcel(parcel: Parcel): IdentityResponse {
                return IdentityResponse(
                    parcel.readString()!!,
                    parcelableCreator<Identity>().createFromParcel(parcel),
                    parcel.readInt().let { count ->
                        ArrayList<IdValueModel>(count).apply {
                            repeat(count) {
                                this.add(IdValueModel.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    parcel.readInt().let { count ->
                        ArrayList<IdValueModel>(count).apply {
                            repeat(count) {
                                this.add(IdValueModel.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    parcel.readInt().let { count ->
                        ArrayList<IdValueModel>(count).apply {
                            repeat(count) {
                                this.add(IdValueModel.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<IdentityResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
