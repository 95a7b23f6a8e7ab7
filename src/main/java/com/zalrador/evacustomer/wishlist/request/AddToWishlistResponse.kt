/*
 * Carries the result of adding to a wishlist, which Gson fills from the JSON keys in
 * @SerializedName, and passes it between Android components as a Parcelable. writeToParcel writes
 * three nullable strings, then the model id list, then a count followed by each ModelInfoList
 * entry. The protected Parcel constructor reads them back in exactly that order, so any change to
 * one side must be made on the other.
 */
package com.zalrador.evacustomer.wishlist.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AddToWishlistResponse(
    @SerializedName("customerId") private val customerId: String?,
    @SerializedName("wishlistName") private val wishlistName: String?,
    @SerializedName("wishlistId") private val wishlistId: String?,
    @SerializedName("modelIdList") val modelIdList: ArrayList<String>,
    @SerializedName("modelInfoList") val modelInfoList: ArrayList<ModelInfoList>

) : Parcelable {
    override fun describeContents(): Int {
        return (0)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeString(customerId)
        dest.writeString(wishlistName)
        dest.writeString(wishlistId)
        dest.writeStringList(modelIdList)
        // The size goes first so the reader knows how many ModelInfoList entries to rebuild; with
        // two entries the parcel holds 2 and then both entries back to back.
        dest.writeInt(modelInfoList.size)
        for (modelInfoResponse in modelInfoList) {
            modelInfoResponse.writeToParcel(dest, flags)
        }
    }

    protected constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()!!,
        ArrayList<ModelInfoList>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(ModelInfoList.CREATOR.createFromParcel(parcel))
            }
        }
    )

    class AddToWishlistResponseCreator : Parcelable.Creator<AddToWishlistResponse> {
        override fun createFromParcel(parcel: Parcel): AddToWishlistResponse {
            return AddToWishlistResponse(parcel)
        }

        override fun newArray(size: Int) = arrayOfNulls<AddToWishlistResponse>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddToWishlistResponse> = AddToWishlistResponseCreator()
    }
}
