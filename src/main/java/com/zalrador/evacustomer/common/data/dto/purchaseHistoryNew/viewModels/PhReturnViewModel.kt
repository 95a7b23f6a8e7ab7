/*
 * Carries one return request's status, quantity, refund and replacement details between Android
 * components by flattening them into a Parcel and rebuilding them from it. A Parcel holds no field
 * names, so writeToParcel and the Parcel constructor must write and read fields in exactly the
 * same order. The CREATOR companion is what the platform uses to reach that constructor. The two
 * nullable non-string fields, returnId and isCancelExchange, each get a leading int flag so that
 * null survives the round trip.
 */
package com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels

import android.os.Parcel
import android.os.Parcelable

data class PhReturnViewModel(
    var returnId: Long? = null,
    var status: String? = null,
    var statusTitle: String? = null,
    var statusDescription: String? = null,

    var returnType: String? = null,
    var returnQuantity: Int = 0,
    var reason: String? = null,
    var refundAmount: Double = 0.0,
    var returnAddress: String? = null,
    var refundMode: String? = null,
    var statusUpdatedDate: String? = null,
    var refundDesc: String? = null,
    var isCancelExchange: Boolean? = false,
    var newPartId: String? = null,
    var replacementStatus: String? = null
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them. A flag of 0 before returnId or
     * isCancelExchange means null, so no value follows it.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, returnId 42 writes 1 then 42, while a null returnId writes only 0.
        if (returnId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(returnId!!)
        }

        parcel.writeString(status)
        parcel.writeString(statusTitle)
        parcel.writeString(statusDescription)
        parcel.writeString(returnType)
        parcel.writeInt(returnQuantity)
        parcel.writeString(reason)
        parcel.writeDouble(refundAmount)
        parcel.writeString(returnAddress)
        parcel.writeString(refundMode)
        parcel.writeString(statusUpdatedDate)
        parcel.writeString(refundDesc)

        if (isCancelExchange == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an int after the presence flag, 1 for true and 0 for false.
            parcel.writeInt(if (isCancelExchange!!) 1 else 0)
        }

        parcel.writeString(newPartId)
        parcel.writeString(replacementStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhReturnViewModel> {
        override fun createFromParcel(parcel: Parcel): PhReturnViewModel {
            return PhReturnViewModel(parcel)
        }

        override fun newArray(size: Int): Array<PhReturnViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
