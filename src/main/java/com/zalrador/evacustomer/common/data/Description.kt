/*
 * Wraps one nullable string as a Parcelable. CategoryDescription writes and reads it inline, so
 * this single-string layout is part of that class's list format.
 */
package com.zalrador.evacustomer.common.data

import android.os.Parcel
import android.os.Parcelable

data class Description(
    var descriptionText: String? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {

    }

    /**
     * writeString accepts null, and readString returns it as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(descriptionText)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Description> {
        override fun createFromParcel(parcel: Parcel): Description = Description(parcel)

        override fun newArray(size: Int): Array<Description?> = arrayOfNulls(size)
    }

}
