/*
 * Holds one facet's filter, label, order and searchable flag, and flattens them into an Android
 * Parcel and back.
 */
package com.zalrador.evacustomer.common.data.dto

import android.os.Parcel
import android.os.Parcelable

data class WCMSFacetName
constructor(var filter: String? = null,
            var label: String? = null,
            var order: Int = 0,
            var searchable: Boolean = false) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(filter)
        writeString(label)
        writeInt(order)
        // The flag is written as 1 or 0 and read back as true for any non-zero value.
        writeInt(if (searchable) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WCMSFacetName> {
            // The reads must follow the write order exactly: two strings, then order, then the
            // flag.
            override fun createFromParcel(source: Parcel): WCMSFacetName =
                WCMSFacetName(source.readString(), source.readString(), source.readInt(), source.readInt() != 0)
            override fun newArray(size: Int): Array<WCMSFacetName?> = arrayOfNulls(size)
         }
    }
}
