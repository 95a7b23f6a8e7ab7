package com.zalrador.evacustomer.common.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AlgoliaModelDetails(
    @Expose
    @SerializedName("image_link_small_en")
    var imageLinkSmallEn: String? = null,
    @Expose
    @SerializedName("business_color")
    var businessColor: String? = null,
    @Expose
    @SerializedName("inventory")
    var inventory: Int = 0,
    @Expose
    @SerializedName("promotion_count")
    var promotion: String? = null
) : Parcelable {
    /**
     * The read order must match writeToParcel: small image, colour, then inventory.
     */
    constructor(parcel: Parcel) : this() {
        imageLinkSmallEn = parcel.readString()
        businessColor = parcel.readString()
        // promotion is not written to the parcel, so after unparcelling it is always null.
        inventory = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageLinkSmallEn)
        parcel.writeString(businessColor)
        parcel.writeInt(inventory)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AlgoliaModelDetails> {
        override fun createFromParcel(parcel: Parcel): AlgoliaModelDetails {
            return AlgoliaModelDetails(parcel)
        }

        override fun newArray(size: Int): Array<AlgoliaModelDetails?> {
            return arrayOfNulls(size)
        }
    }
}
