/*
 * Wraps a single size-guide string, read from the JSON key attributeIndianValue into uri, and
 * passes it through a Parcel as one string.
 */
package com.zalrador.evacustomer.wishlist.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SizeGuide(
    @SerializedName("attributeIndianValue")
    val uri: String
) : Parcelable {
    /**
     * The read uses !!, so a parcel holding a null string at this position throws
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uri)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SizeGuide> {
        override fun createFromParcel(parcel: Parcel): SizeGuide {
            return SizeGuide(parcel)
        }

        override fun newArray(size: Int): Array<SizeGuide?> {
            return arrayOfNulls(size)
        }
    }
}
