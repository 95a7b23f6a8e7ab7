/*
 * Carries pickup shipping choices, an address-match flag and shipping error details, and is made
 * Parcelable by hand. The Parcel constructor must read fields in exactly the order writeToParcel
 * writes them: viewType, shippingChoices, isBothAddressSame as 1 or 0, noShippingErrMsg,
 * noShippingErrResId, then errorCode. CREATOR sends all unparcelling through that constructor.
 */
package com.zalrador.evacustomer.common.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.zalrador.evacustomer.common.data.dto.splitOrder.SplitFulfilmentViewModel

data class PickUpChoiceType(
    val viewType: Int = 2,
    var shippingChoices: ArrayList<SplitFulfilmentViewModel>? = null,
    var isBothAddressSame: Boolean = true,
    var noShippingErrMsg: String? = null,
    var noShippingErrResId: Int? = null,
    var errorCode: Int = -1
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.run {
            // A 0 flag was written for a null list, so null comes back rather than an empty list.
            val contains = readInt()
            if (contains==0) {
                null
            } else {
                val size = readInt()
                ArrayList<SplitFulfilmentViewModel>(size).apply {
                    for (item in 0 until size) {
                        // Each choice is read from this same parcel in turn, so its data must sit
                        // right after the size.
                        add(SplitFulfilmentViewModel.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        },
        (parcel.readInt() != 0),
        parcel.readString(),
        parcel.run {
            val contains = readInt()
            // The nullable Int uses the same flag scheme: a null id is written as 0, and id 5 is
            // written as 1 then 5.
            if (contains==0) {
                null
            } else {
                readInt()
            }
        },
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(viewType)

        shippingChoices.let {
            if (it==null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach {choice-> choice.writeToParcel(parcel, flags) }
            }
        }


        parcel.writeInt(if(isBothAddressSame) 1 else 0)
        parcel.writeString(noShippingErrMsg)

        noShippingErrResId.let {
            if (it==null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }


        parcel.writeInt(errorCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PickUpChoiceType> {
        override fun createFromParcel(parcel: Parcel): PickUpChoiceType {
            return PickUpChoiceType(parcel)
        }

        override fun newArray(size: Int): Array<PickUpChoiceType?> {
            return arrayOfNulls(size)
        }
    }
}
