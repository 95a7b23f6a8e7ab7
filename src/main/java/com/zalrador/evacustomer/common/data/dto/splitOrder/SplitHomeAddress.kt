/*
 * Holds home-delivery lead-time text and hours and writes them to a Parcel by hand, with CREATOR
 * reading them back in the same order. The order is two strings, then a 0/1 presence int and, only
 * when that is 1, the hour count.
 */
package com.zalrador.evacustomer.common.data.dto.splitOrder

import android.os.Parcel
import android.os.Parcelable

data class SplitHomeAddress(
    var leadTimePreText: String? = null,
    var leadTime: String? = null,
    var leadHours: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(leadTimePreText)
        parcel.writeString(leadTime)
        // A local copy allows the smart cast, and a null leadHours writes only the 0 flag.
        val leadHours = leadHours
        if (leadHours == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(leadHours)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SplitHomeAddress> = object : Parcelable.Creator<SplitHomeAddress> {

            override fun createFromParcel(parcel: Parcel): SplitHomeAddress {
                // Arguments are evaluated left to right, which keeps the reads in write order, and
                // the last one reads the flag before the int.
                return SplitHomeAddress(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<SplitHomeAddress?> {
                return arrayOfNulls(size)
            }
        }
    }
}
