/*
 * Holds a labelled amount that Gson maps from the label and amount keys. It is parcelled as the
 * label, then a presence flag, then the optional amount.
 */
package com.zalrador.evacustomer.common.data.dto.refundMode

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BreakUpAmountList(
    @SerializedName("label") var label: String = "",
    @SerializedName("amount") var amount: Double? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        // A Parcel has no null Double, so a 0/1 flag comes first: null writes only 0, while 12.5
        // writes 1 then 12.5.
        if(amount == null) parcel.writeInt(0) else{
            parcel.writeInt(1)
            parcel.writeDouble(amount!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BreakUpAmountList> {
        override fun createFromParcel(parcel: Parcel): BreakUpAmountList {

            // label is declared non-null, so the string written for it is never null and the !!
            // holds.
            return BreakUpAmountList(
                parcel.readString()!!,
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readDouble()
                }
            )
        }

        override fun newArray(size: Int): Array<BreakUpAmountList?> {
            return arrayOfNulls(size)        }

    }
}
