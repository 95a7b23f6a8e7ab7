/*
 * Holds an on/off switch and an optional message mapped by Gson, with enabled defaulting to true
 * in the constructor.
 */
package com.zalrador.evacustomer.common.data.dto.refundMode

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Configuration(
    @SerializedName("enabled") var enabled: Boolean = true,
    @SerializedName("message") var message: String? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // enabled is stored as the int 1 or 0, and it is read back as true for any nonzero int.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Configuration> {
        override fun createFromParcel(parcel: Parcel): Configuration {
            return Configuration(
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Configuration?> {
            return arrayOfNulls(size)
        }

    }
}
