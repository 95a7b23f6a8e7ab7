/*
 * Holds a product's review summary and passes it through a Parcel in matching field order: average
 * rating, optional count, recommended count and last-reviewed text.
 */
package com.zalrador.evacustomer.wishlist.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Review(
    @SerializedName("averageRating")
    var averageRating: Double = 0.0,
    @SerializedName("count")
    var count: Int? = null,
    @SerializedName("countRecommended")
    var countRecommended: Int = 0,
    @SerializedName("lastReviwed")
    var lastReviwed: String? = null
) : Parcelable {
    /**
     * count is the only field with a presence flag. Null writes 0, and a count of 12 writes 1 then
     * 12, which the reader mirrors.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(averageRating)
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // count is a var, so it cannot be smart-cast after the null check and needs !!.
            parcel.writeInt(count!!)
        }
        parcel.writeInt(countRecommended)
        parcel.writeString(lastReviwed)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Review> {
        override fun createFromParcel(parcel: Parcel): Review {
            return Review(parcel)
        }

        override fun newArray(size: Int): Array<Review?> {
            return arrayOfNulls(size)
        }
    }
}
