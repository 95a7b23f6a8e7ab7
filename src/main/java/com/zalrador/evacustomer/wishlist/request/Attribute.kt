/*
 * Holds four string forms of a product attribute, which Gson maps from the JSON keys shown, and
 * parcels them for Android. The Parcel constructor reads the strings in the same order that
 * writeToParcel writes them. writeString and readString carry null values through, so no presence
 * flags are needed here.
 */
package com.zalrador.evacustomer.wishlist.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Attribute(
    @SerializedName("attributeIndianValue") private val attributeIndianValue: String?,
    @SerializedName("attributeName") private val attributeName: String?,
    @SerializedName("attributeSAPValue") private val attributeSAPValue: String?,
    @SerializedName("attributeValue") private val attributeValue: String?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(attributeIndianValue)
        parcel.writeString(attributeName)
        parcel.writeString(attributeSAPValue)
        parcel.writeString(attributeValue)
    }


    class AttributeCreator : Parcelable.Creator<Attribute> {
        override fun createFromParcel(parcel: Parcel): Attribute {
            return Attribute(
                parcel
            )
        }

        override fun newArray(size: Int): Array<Attribute?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Attribute> = AttributeCreator()
    }
}
