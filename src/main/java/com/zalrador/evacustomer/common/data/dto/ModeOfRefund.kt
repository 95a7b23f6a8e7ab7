/*
 * Holds the texts and mode code for one refund option, with hand-written Parcelable support so it
 * can be passed between Android components.
 */
package com.zalrador.evacustomer.common.data.dto

import android.os.Parcel
import android.os.Parcelable

data class ModeOfRefund(
    val infoHeading: String,
    val infoDescription: String,
    val mode: String,
    val description: String,
    val heading: String,
    val shouldShowNote: Boolean
) :Parcelable{
    override fun describeContents()= 0
    /**
     * Writes fields in the exact order createFromParcel reads them; reordering either side
     * silently swaps values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(infoHeading)
        out.writeString(infoDescription)
        out.writeString(mode)
        out.writeString(description)
        out.writeString(heading)
        // Stored as an int: true becomes 1 and false becomes 0.
        out.writeInt(if (shouldShowNote) 1 else 0)
    }
    companion object CREATOR : Parcelable.Creator<ModeOfRefund> {
        /**
         * Each !! throws if that string field was written as null.
         */
        override fun createFromParcel(parcel: Parcel) = ModeOfRefund(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0
        )
        override fun newArray(size: Int) = arrayOfNulls<ModeOfRefund>(size)
    }
}
