/*
 * Holds a title and two optional nested lists, and flattens them into an Android Parcel.
 * writeToParcel and the Parcel constructor mirror each other step by step. Each Description and
 * CategorySubTitleDescription item is written inline by its own writeToParcel and read back
 * through its CREATOR, so the layouts of those classes form part of this one.
 */
package com.zalrador.evacustomer.common.data

import android.os.Parcel
import android.os.Parcelable

data class CategoryDescription(
    var categoryDescriptionTitle: String? = null,
    var categoryDescriptionText: ArrayList<Description>? = null,
    var categorySubTitleDescription: ArrayList<CategorySubTitleDescription>? = null,
) : Parcelable {
    // Each list is preceded by a presence flag (0 = null, 1 = present) and its size
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // The count is read only after a nonzero flag, so a two-item list reads as flag 1,
            // size 2, then two item bodies.
            val size = parcel.readInt()
            ArrayList<Description>(size).apply {
                repeat(size) { add(Description.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<CategorySubTitleDescription>(size).apply {
                repeat(size) { add(CategorySubTitleDescription.CREATOR.createFromParcel(parcel)) }
            }
        },
    ) {

    }

    /**
     * Fields must be written in the same order the Parcel constructor reads them, or later reads
     * consume the wrong values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryDescriptionTitle)
        val descriptionText = categoryDescriptionText
        if (descriptionText == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(descriptionText.size)
            for (description in descriptionText) {
                description.writeToParcel(parcel, flags)
            }
        }
        // An empty list still writes flag 1 and size 0, so it comes back as an empty list rather
        // than null.
        val subTitleDescription = categorySubTitleDescription
        if (subTitleDescription == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subTitleDescription.size)
            for (description in subTitleDescription) {
                description.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CategoryDescription> {
        override fun createFromParcel(parcel: Parcel): CategoryDescription =
            CategoryDescription(parcel)

        override fun newArray(size: Int): Array<CategoryDescription?> = arrayOfNulls(size)
    }
}
