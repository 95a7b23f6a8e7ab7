/*
 * Gson-mapped details with a small image link, a colour, an inventory count and a promotion value.
 * The JSON key promotion_count fills a String field. The object is Parcelable, and its fields are
 * written and read back in a fixed order.
 */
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
     * The read order must match writeToParcel: small image, colour, inventory, then promotion.
     */
    constructor(parcel: Parcel) : this() {
        imageLinkSmallEn = parcel.readString()
        businessColor = parcel.readString()
        // promotion is written after inventory, so it is read last.
        inventory = parcel.readInt()
        promotion = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageLinkSmallEn)
        parcel.writeString(businessColor)
        // Written as a plain int, so inventory is never null after a round trip; a missing JSON
        // value stays at the default 0.
        parcel.writeInt(inventory)
        parcel.writeString(promotion)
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
