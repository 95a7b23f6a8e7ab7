/*
 * Holds a product name and its original form, filled by Gson or by the Kotlin constructor with its
 * null defaults. It parcels both nullable strings in a fixed order that the Parcel constructor
 * reads back.
 */
package com.zalrador.evacustomer.wishlist.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Description(
    @SerializedName("productName") val productName: String? = null,
    @SerializedName("productNameOriginal") private val productNameOriginal: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productName)
        dest.writeString(productNameOriginal)
    }

    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    companion object {
        // Unlike the sibling classes, this creator class sits inside the companion object, but it
        // is still reached through CREATOR.
        class DescriptionCreator : Parcelable.Creator<Description> {
            override fun createFromParcel(parcel: Parcel): Description {
                return Description(parcel)
            }

            override fun newArray(size: Int): Array<Description?> {
                return arrayOfNulls(size)
            }

        }

        @JvmField
        val CREATOR: Parcelable.Creator<Description> = DescriptionCreator()
    }
}
