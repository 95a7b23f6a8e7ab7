/*
 * Holds one tracking-history entry, a description and an update time as nullable strings, and
 * parcels it by writing both strings and reading them back in the same order.
 */
package com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels

import android.os.Parcel
import android.os.Parcelable

data class TrackingHistoryItemViewModel(var description:String? = null,var updatedAt:String? = null) : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(updatedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrackingHistoryItemViewModel> {
        override fun createFromParcel(parcel: Parcel): TrackingHistoryItemViewModel {
            // Arguments are evaluated left to right, so the first read fills description.
            return TrackingHistoryItemViewModel(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<TrackingHistoryItemViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
