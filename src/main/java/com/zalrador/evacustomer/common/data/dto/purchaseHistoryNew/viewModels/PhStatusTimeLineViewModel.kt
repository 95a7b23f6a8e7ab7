/*
 * Moves one status-timeline entry through a Parcel and back, with the constructor reading fields
 * in the same order that writeToParcel writes them. Strings are written directly, the nullable
 * statusPriority gets a presence flag, and showTrackingHistory is stored as 1 or 0.
 */
package com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels

import android.os.Parcel
import android.os.Parcelable

data class PhStatusTimeLineViewModel(
    var status: String? = null,
    var statusTitle: String? = null,
    var statusDescription: String? = null,
    var updatedAt: String? = null,
    var updatedBy: String? = null,
    var statusPriority: Int? = null,
    var showTrackingHistory: Boolean = false
) : Parcelable {
    /**
     * A flag of 0 makes statusPriority null without reading a further int. Otherwise the next int
     * is the priority.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(statusTitle)
        parcel.writeString(statusDescription)
        parcel.writeString(updatedAt)
        parcel.writeString(updatedBy)

        // A null priority is written as a single 0 flag; otherwise flag 1 followed by the value
        if (statusPriority != null) {
            parcel.writeInt(1)
        }

        // For a null priority the ?: 0 supplies the lone 0 flag. For priority 3 the parcel holds 1
        // then 3.
        parcel.writeInt(statusPriority ?: 0)
        parcel.writeInt(if (showTrackingHistory) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhStatusTimeLineViewModel> {
        override fun createFromParcel(parcel: Parcel): PhStatusTimeLineViewModel {
            return PhStatusTimeLineViewModel(parcel)
        }

        override fun newArray(size: Int): Array<PhStatusTimeLineViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
