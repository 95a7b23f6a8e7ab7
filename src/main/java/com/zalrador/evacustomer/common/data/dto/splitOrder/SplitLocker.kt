/*
 * Describes a pickup locker (id, name, address, lead-time text and hours) and writes it to a
 * Parcel manually. Both nullable ints, lockerId first and leadHours last, are preceded by a 0/1
 * presence int, with the four strings between them. createFromParcel reads the same sequence, so
 * the field order on both sides must match.
 */
package com.zalrador.evacustomer.common.data.dto.splitOrder

import android.os.Parcel
import android.os.Parcelable

data class SplitLocker(
    var lockerId: Int? = null,
    var lockerName: String? = null,
    var lockerAddress: String? = null,
    var leadTimePreText: String? = null,
    var leadTime: String? = null,
    var leadHours: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null id writes a single 0, while an id of 7 writes 1 then 7.
        val lockerId = lockerId
        if (lockerId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lockerId)
        }
        parcel.writeString(lockerName)
        parcel.writeString(lockerAddress)
        parcel.writeString(leadTimePreText)
        parcel.writeString(leadTime)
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
        val CREATOR: Parcelable.Creator<SplitLocker> = object : Parcelable.Creator<SplitLocker> {

            override fun createFromParcel(parcel: Parcel): SplitLocker {
                // Constructor arguments are evaluated left to right, so the reads follow the write
                // order exactly: flag and id, four strings, then flag and hours.
                return SplitLocker(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<SplitLocker?> {
                return arrayOfNulls(size)
            }
        }
    }
}
