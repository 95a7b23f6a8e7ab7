/*
 * Holds the name and amount of one payment mode and parcels them as a string followed by a double.
 * It is written and read inline inside PhPaymentDetailsViewModel's parcel, so the field order in
 * writeToParcel and createFromParcel must stay matched.
 */
package com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels

import android.os.Parcel
import android.os.Parcelable

data class PhPaymentModeViewModel(
    var mode: String? = null,
    var price: Double = 0.0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mode)
        parcel.writeDouble(price)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhPaymentModeViewModel> {
        override fun createFromParcel(parcel: Parcel): PhPaymentModeViewModel {
            return PhPaymentModeViewModel(parcel.readString(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<PhPaymentModeViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
