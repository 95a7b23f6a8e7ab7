/*
 * Makes an eight-field record Parcelable by hand: writeToParcel writes the fields in a fixed
 * order, and the Creator reads them back in that same order, so both must change together.
 */
package com.zalrador.evacustomer.common.data.dto

import android.os.Parcel
import android.os.Parcelable

data class WellaRen(
    val name: String,
    val price: String,
    val imageURL: String,
    val size: String,
    val inStock: Boolean,
    val modelId: String,
    val itemId: String,
    val isDefault: Boolean
) : Parcelable {
    class Creator : Parcelable.Creator<WellaRen> {
        /**
         * Each readString is non-null asserted, so a null string in the parcel throws, and readInt
         * != 0 turns the stored 1 or 0 back into a boolean.
         */
        override fun createFromParcel(parcel: Parcel): WellaRen {
            return WellaRen(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<WellaRen?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WellaRen> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(price)
        parcel.writeString(imageURL)
        parcel.writeString(size)
        // Booleans travel as ints, 1 for true and 0 for false.
        parcel.writeInt(if (inStock) 1 else 0)
        parcel.writeString(modelId)
        parcel.writeString(itemId)
        parcel.writeInt(if (isDefault) 1 else 0)
    }
}
