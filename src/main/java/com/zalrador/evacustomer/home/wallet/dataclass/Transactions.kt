/*
 * Holds one wallet transaction that Gson fills from the JSON keys named in each SerializedName,
 * and lets it travel through an Android Parcel. writeToParcel writes the fields in a fixed order,
 * with an int presence flag before the amount and before moreInfo. CREATOR reads them back in that
 * same order, so any field added or moved must change both sides together. The MoreInfo part is
 * written by its own writeToParcel and read back with parcelableCreator.
 */
package com.zalrador.evacustomer.home.wallet.dataclass

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.google.gson.annotations.SerializedName

data class Transactions(
    @SerializedName("transactionId") var transactionId: String? = null,
    @SerializedName("transactionDate") var transactionDate: String? = null,
    @SerializedName("transactionType") var transactionType: String? = null,
    @SerializedName("transactionAmount") var transactionAmount: Double? = null,
    @SerializedName("transactionHeader") var transactionHeader: String? = null,
    @SerializedName("moreInfo") var moreInfo: MoreInfo? = MoreInfo()
) :Parcelable{

    /**
     * Writes must match the reads in createFromParcel one for one: an amount of 12.5 writes int 1
     * then double 12.5, while a null amount writes only int 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionId)
        parcel.writeString(transactionDate)
        parcel.writeString(transactionType)
        // nullable values are preceded by a presence flag (0 = null, 1 = present)
        val amount = transactionAmount
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        parcel.writeString(transactionHeader)
        // Copied to a local so the null check and the write see the same value, since a mutable
        // property cannot be smart cast.
        val info = moreInfo
        if (info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            info.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Transactions> = object : Parcelable.Creator<Transactions> {
            override fun createFromParcel(parcel: Parcel): Transactions {
                // Arguments are evaluated left to right, so the reads follow the write order, and
                // a 0 flag skips the double or MoreInfo read so later reads stay aligned.
                return Transactions(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcelableCreator<MoreInfo>().createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<Transactions?> {
                return arrayOfNulls(size)
            }
        }
    }
}
