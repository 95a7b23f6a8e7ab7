/*
 * Carries one page of wishlisted product-card data: owner and wishlist ids, model ids, model
 * details and a page count. writeToParcel and the Parcel constructor share one layout: three
 * nullable strings, the model id list, a count followed by each ModelInfoList entry, and pageCount
 * last.
 */
package com.zalrador.evacustomer.wishlist.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetWishListedProductCardData(
    @SerializedName("customerId") private val customerId: String?,
    @SerializedName("wishlistName") private val wishlistName: String?,
    @SerializedName("wishlistId") private val wishlistId: String?,
    @SerializedName("modelIds") val modelIdsList: ArrayList<String>,
    @SerializedName("modelInfoList") val modelInfoList: ArrayList<ModelInfoList>,
    @SerializedName("pageCount") val pageCount: String
) : Parcelable {
    /**
     * The two !! assertions rely on writeToParcel always writing a list and a pageCount string,
     * because both properties are non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()!!,
        arrayListOf<ModelInfoList>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(ModelInfoList.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString()!!
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerId)
        parcel.writeString(wishlistName)
        parcel.writeString(wishlistId)
        parcel.writeStringList(modelIdsList)
        // The count tells the reader how many entries to rebuild. With three entries the parcel
        // holds 3 followed by three entry blocks, and pageCount comes only after the last one.
        parcel.writeInt(modelInfoList.size)
        for (element in modelInfoList) {
            element.writeToParcel(parcel, flags)
        }
        parcel.writeString(pageCount)
    }

    class GetWishListedProductCardDataCreator : Parcelable.Creator<GetWishListedProductCardData> {
        override fun createFromParcel(parcel: Parcel): GetWishListedProductCardData {
            return GetWishListedProductCardData(parcel)
        }

        override fun newArray(size: Int): Array<GetWishListedProductCardData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetWishListedProductCardData> =
            GetWishListedProductCardDataCreator()
    }
}
