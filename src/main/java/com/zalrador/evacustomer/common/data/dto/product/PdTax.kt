/*
 * Carries a tax id, rate and code that can be passed through an Android Parcel. writeToParcel
 * writes each nullable Int as a 0 or 1 presence flag, then the value only when present, and then
 * the string. For example, taxId null and rate 5 write 0, 1, 5, then hsnCode.
 */
package com.zalrador.evacustomer.common.data.dto.product

import android.os.Parcel
import android.os.Parcelable

data class PdTax (

    val taxId : Int? = null,
    val rate : Int? = null,
    val hsnCode : String? = null
): Parcelable{
    companion object CREATOR : Parcelable.Creator<PdTax> {
        override fun createFromParcel(parcel: Parcel): PdTax {
            // Each flag decides whether the next Int is read, so this order must match
            // writeToParcel exactly or every later field shifts.
            return PdTax(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PdTax?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
    return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (taxId == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(taxId)
        }
        if (rate == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(rate)
        }
        parcel.writeString(hsnCode)
    }
}
