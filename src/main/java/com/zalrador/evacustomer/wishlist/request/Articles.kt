/*
 * Holds one article of a wishlisted model, filled by Gson and passed between Android components as
 * a Parcelable. Every field is nullable, so each one is written as a presence flag (0 for null, 1
 * for present) followed by its value only when present. The Parcel constructor reads each flag and
 * reads the value only when the flag is nonzero. Both sides must keep the same field order, or
 * every later field is read from the wrong place.
 */
package com.zalrador.evacustomer.wishlist.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zalrador.evacustomer.common.data.dto.cart.CartItem.StockNotification
import com.zalrador.evacustomer.common.data.dto.product.SizeMeasurements
import kotlinx.parcelize.parcelableCreator

data class Articles(
    @SerializedName("articleId") val articleId: Int?,
    @SerializedName("articleOrder") private val articleOrder: Int?,
    @SerializedName("attribute") private val attribute: Attribute?,
    @SerializedName("default") private val isDefault: Boolean?,
    @SerializedName("lifeCycle") private val lifeCycle: Int?,
    @SerializedName("modelId") private val modelId: Int?,
    @SerializedName("priceForFront") private val priceForFront: PriceForFront?,
    @SerializedName("sizeMeasurements") private val sizeMeasurements: SizeMeasurements?,
    @SerializedName("stockNotification") private val stockNotification: StockNotification?,
) : Parcelable {
    /**
     * Each argument reads its flag and then its value, and Kotlin evaluates arguments left to
     * right, so the nine pairs are read in declaration order. For articleId = 5 the parcel holds
     * 1, 5; for null it holds only 0. SizeMeasurements is rebuilt through the creator that
     * kotlinx.parcelize looks up for that class, not through a CREATOR field named here.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else Attribute.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else PriceForFront.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<SizeMeasurements>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else StockNotification.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (articleId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(articleId)
        }
        if (articleOrder == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(articleOrder)
        }
        // Nested objects write their own fields inline after the flag, so each nested reader must
        // consume exactly what its writer wrote.
        if (attribute == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            attribute.writeToParcel(parcel, flags)
        }
        // A Boolean takes two ints. True is written as 1, 1, false as 1, 0 and null as a lone 0,
        // which matches the readInt() != 0 decode.
        if (isDefault == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDefault) 1 else 0)
        }
        if (lifeCycle == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(lifeCycle)
        }
        if (modelId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(modelId)
        }
        if (priceForFront == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            priceForFront.writeToParcel(parcel, flags)
        }
        if (sizeMeasurements == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            sizeMeasurements.writeToParcel(parcel, flags)
        }
        if (stockNotification == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            stockNotification.writeToParcel(parcel, flags)
        }
    }

    class ArticlesCreator : Parcelable.Creator<Articles> {
        override fun createFromParcel(parcel: Parcel): Articles {
            return Articles(
                parcel
            )
        }

        override fun newArray(size: Int): Array<Articles?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Articles> = ArticlesCreator()
    }
}
