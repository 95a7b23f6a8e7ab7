/*
 * Parcels a subtitle and a list of strings, and reads them back in the order they were written.
 */
package com.zalrador.evacustomer.common.data

import android.os.Parcel
import android.os.Parcelable

data class CategorySubTitleDescription(
    var categorySubTitle: String? = null,
    var categorySubDescription: ArrayList<String>? = null,
) : Parcelable {
    /**
     * createStringArrayList returns null when writeStringList was given null, so a null list
     * survives the round trip. The subtitle is read before the list to match writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categorySubTitle)
        parcel.writeStringList(categorySubDescription)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CategorySubTitleDescription> {
        override fun createFromParcel(parcel: Parcel): CategorySubTitleDescription {
            return CategorySubTitleDescription(parcel)
        }

        override fun newArray(size: Int): Array<CategorySubTitleDescription?> {
            return arrayOfNulls(size)
        }
    }

}
