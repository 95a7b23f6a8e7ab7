/*
 * Holds a wallet's transaction history as parsed by Gson and lets it pass through a Parcel.
 * writeToParcel writes walletId, count, the list size, then each Transactions entry through its
 * own writeToParcel. createFromParcel reads the same order back and uses the size to know how many
 * entries to rebuild with Transactions.CREATOR. The count field is parcelled separately from the
 * list size and is never compared with it.
 */
package com.zalrador.evacustomer.home.wallet.dataclass

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WalletAllTransactionHistoryResponse(
    @SerializedName("walletId") var walletId: String? = null,
    @SerializedName("count") var count: Int = 0,
    @SerializedName("transactions") var transactions: ArrayList<Transactions> = arrayListOf(),
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(walletId)
        parcel.writeInt(count)
        // The size prefix is what the reader loops on; an empty list writes 0 and no entries.
        parcel.writeInt(transactions.size)
        transactions.forEach { it.writeToParcel(parcel,flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletAllTransactionHistoryResponse> = object : Parcelable.Creator<WalletAllTransactionHistoryResponse> {

            override fun createFromParcel(parcel: Parcel): WalletAllTransactionHistoryResponse {
                val walletId  = parcel.readString()
                val count     = parcel.readInt()
                // Counts down to zero, so a size of 3 reads three Transactions and a size of 0
                // gives an empty list.
                var size      = parcel.readInt()
                val transactions = ArrayList<Transactions>(size)
                while (size > 0){
                    transactions.add(Transactions.CREATOR.createFromParcel(parcel))
                    size = size.minus(1)
                }
                return WalletAllTransactionHistoryResponse(walletId,count,transactions)
            }

            override fun newArray(size: Int): Array<WalletAllTransactionHistoryResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

}
