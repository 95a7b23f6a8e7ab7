/*
 * Describes one item with shipping extras, an optional nested Dimension, price, quantity and
 * weight, mapped from snake_case JSON keys and passed through a Parcel. writeToParcel and CREATOR
 * share one field order, with a 0/1 marker placed before the optional Dimension. Because it is a
 * data class, its equality also compares dimension, and that comparison uses Dimension's default
 * reference equality.
 */
package com.zalrador.evacustomer.common.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FulfillerItem(
    @Expose @SerializedName("additional_packaging_weight") var additionalPackagingWeight: String? = null,
    @Expose @SerializedName("additional_shipping_fee") var additionalShippingFee: String? = null,
    @Expose @SerializedName("dimension") var dimension: Dimension? = null,
    @Expose @SerializedName("ean") var ean: String? = null,
    @Expose @SerializedName("item_id") var itemId: String? = null,
    @Expose @SerializedName("price") var price: Double = 0.00,
    @Expose @SerializedName("quantity") var quantity: Int = 1,
    @Expose @SerializedName("type") var type: String? = null,
    @Expose @SerializedName("weight") var weight: Double = 0.00,
    @Expose @SerializedName("item_name") var itemName: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FulfillerItem> = object : Parcelable.Creator<FulfillerItem> {
            // Reads in the order writeToParcel wrote. A 0 marker means there is no Dimension; any
            // other value means Dimension's three strings follow inline. Any string read here may
            // be null.
            override fun createFromParcel(parcel: Parcel) = FulfillerItem(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Dimension.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<FulfillerItem>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(additionalPackagingWeight)
        parcel.writeString(additionalShippingFee)
        // The marker tells CREATOR whether Dimension fields follow. Without it, every later read
        // would shift.
        if (dimension == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dimension!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(ean)
        parcel.writeString(itemId)
        parcel.writeDouble(price)
        parcel.writeInt(quantity)
        parcel.writeString(type)
        parcel.writeDouble(weight)
        parcel.writeString(itemName)
    }

    /**
     * Holds three nullable size strings, written and read in the order height, length, width. As a
     * plain class, it compares by reference rather than by content.
     */
    class Dimension(
        @Expose @SerializedName("height") var height: String? = null,
        @Expose @SerializedName("length") var length: String? = null,
        @Expose @SerializedName("width") var width: String? = null,
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Dimension> = object : Parcelable.Creator<Dimension> {
                override fun createFromParcel(parcel: Parcel) =
                    Dimension(parcel.readString(), parcel.readString(), parcel.readString())

                override fun newArray(size: Int) = arrayOfNulls<Dimension>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(height)
            parcel.writeString(length)
            parcel.writeString(width)
        }
    }
}
