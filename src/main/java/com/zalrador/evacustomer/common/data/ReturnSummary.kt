/*
 * Carries six nullable strings and flattens them into a Parcel in declaration order.
 */
package com.zalrador.evacustomer.common.data

import android.os.Parcel
import android.os.Parcelable

data class ReturnSummary(
    val descriptionHeading: String? = null,
    val description: String? = null,
    val infoHeading: String? = null,
    val infoDescription: String? = null,
    val mode: String? = null,
    val title: String? = null,
) : Parcelable {
    /**
     * Each readString consumes the next value in the order writeToParcel wrote it, so arguments
     * map by position: the fifth read becomes mode and the sixth becomes title.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Every field is a String, so reordering these writes would not fail but would move values
     * between fields after unparcelling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(descriptionHeading)
        parcel.writeString(description)
        parcel.writeString(infoHeading)
        parcel.writeString(infoDescription)
        parcel.writeString(mode)
        parcel.writeString(title)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReturnSummary> {
        override fun createFromParcel(parcel: Parcel): ReturnSummary {
            return ReturnSummary(parcel)
        }

        override fun newArray(size: Int): Array<ReturnSummary?> {
            return arrayOfNulls(size)
        }
    }
}
