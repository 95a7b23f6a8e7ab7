/*
 * Holds the texts and mode code for one return option, parcelled by hand the same way as the
 * refund option type.
 */
package com.zalrador.evacustomer.common.data.dto

import android.os.Parcel
import android.os.Parcelable

data class ModeOfReturn(
    val infoHeading: String,
    val infoDescription: String,
    val mode: String,
    val description: String,
    val heading: String,
    val shouldShowNote: Boolean
) :Parcelable{
    override fun describeContents()= 0
    /**
     * The five strings and then the flag must stay in the order that createFromParcel reads them.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(infoHeading)
        out.writeString(infoDescription)
        out.writeString(mode)
        out.writeString(description)
        out.writeString(heading)
        // Stored as an int; on reading, any non-zero value means true.
        out.writeInt(if (shouldShowNote) 1 else 0)
    }
    companion object CREATOR : Parcelable.Creator<ModeOfReturn> {
        /**
         * Non-null fields are enforced with !!, so a null string in the parcel throws here.
         */
        override fun createFromParcel(parcel: Parcel) = ModeOfReturn(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0
        )
        override fun newArray(size: Int) = arrayOfNulls<ModeOfReturn>(size)
    }
}
