/*
 * Holds a returns fulfiller's items, location and postal code, read from JSON through Gson, and
 * flattens it into an Android Parcel and back. writeToParcel and CREATOR.createFromParcel must use
 * the same field order: list flag, item count, items, location, then postalCode.
 */
package com.zalrador.evacustomer.common.data.dto.returns

import android.os.Parcel
import android.os.Parcelable
import com.zalrador.evacustomer.common.data.dto.FulfillerItem
import com.google.gson.annotations.SerializedName

data class Fulfiller(
    @SerializedName("items")
    var items: List<FulfillerItem>? = null,
    @SerializedName("location")
    var location: String? = null,
    @SerializedName("postalCode")
    var postalCode: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 flag marks a null list so reading restores null, while an empty list writes 1 and
        // then a count of 0.
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items!!.size)
            for (item in items!!) {
                // Items are written inline and read back by FulfillerItem.CREATOR, so the two
                // sides must agree on each item's layout.
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(location)
        parcel.writeString(postalCode)
    }

    companion object CREATOR : Parcelable.Creator<Fulfiller> {
        override fun createFromParcel(parcel: Parcel): Fulfiller {
            // Items are written as a presence flag, a count, then each item without per-item markers
            val items = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<FulfillerItem>(size)
                for (i in 0 until size) {
                    list.add(FulfillerItem.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // The arguments read location before postalCode, matching the write order.
            return Fulfiller(
                items,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Fulfiller?> {
            return arrayOfNulls(size)
        }
    }

}
