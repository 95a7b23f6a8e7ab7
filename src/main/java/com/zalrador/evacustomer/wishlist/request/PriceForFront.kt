/*
 * Holds the display price of an item and moves it through a Parcel: final and slashed prices,
 * label, discount, sticker, MRP and a slash toggle. writeToParcel and the Parcel constructor must
 * stay aligned field for field. Every nullable value is prefixed with an int presence flag, 0 for
 * null and 1 when a value follows.
 */
package com.zalrador.evacustomer.wishlist.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zalrador.evacustomer.common.data.dto.cart.SplitCartResponse.Sticker
import kotlinx.parcelize.parcelableCreator

data class PriceForFront(
    @SerializedName("finalPrice")
    val finalPrice: Double = 0.0,
    @SerializedName("slashedPrice")
    val slashedPrice: Int = 0,
    @SerializedName("priceLabel")
    val priceLabel: String? = null,
    @SerializedName("discountPercentage")
    val discountPercentage: Int? = null,
    @SerializedName("sticker")
    val sticker: Sticker? = Sticker(),
    @SerializedName("mrp")
    val mrp: Int? = null,
    @SerializedName("showSlash")
    val showSlash: Boolean? = null
) : Parcelable {
    /**
     * Discount, MRP and showSlash each take two reads when present, first the flag and then the
     * value. When the flag is 0, the value read is skipped entirely.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcelableCreator<Sticker>().createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
    )

    /**
     * showSlash has three states in the parcel: null writes 0, true writes 1 then 1, and false
     * writes 1 then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(finalPrice)
        parcel.writeInt(slashedPrice)
        parcel.writeString(priceLabel)
        if (discountPercentage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discountPercentage)
        }
        if (sticker == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The sticker writes its own fields inline at this position, so the reader decodes
            // them with Sticker's parcelize creator at the same point.
            sticker.writeToParcel(parcel, flags)
        }
        if (mrp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mrp)
        }
        if (showSlash == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showSlash) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PriceForFront> {
        override fun createFromParcel(parcel: Parcel): PriceForFront {
            return PriceForFront(parcel)
        }

        override fun newArray(size: Int): Array<PriceForFront?> {
            return arrayOfNulls(size)
        }
    }
}
