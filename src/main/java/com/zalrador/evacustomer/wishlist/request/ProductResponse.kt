/*
 * Bundles a wishlist product's stock, article, size, description, brand, review, image, price and
 * sticker data, and serializes it to and from an Android Parcel. The Parcel constructor reads
 * values in the same sequence that writeToParcel emits them, so adding or reordering a field means
 * changing both together. Nullable fields sit behind an int flag, 0 for null and 1 for present.
 * The non-null booleans and the images list are written without a flag. Nested objects such as
 * PriceForFront and Review write themselves into the same parcel, with their own flags nested
 * inside this layout.
 */
package com.zalrador.evacustomer.wishlist.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zalrador.evacustomer.common.data.dto.cart.CartItem.StockNotification
import com.zalrador.evacustomer.common.data.dto.cart.SplitCartResponse.Sticker
import kotlinx.parcelize.parcelableCreator

data class ProductResponse(
    @SerializedName("stockNotification")
    val stockNotification: StockNotification?,
    @SerializedName("articles")
    val articles: ArrayList<Articles>?,
    @SerializedName("indianSize")
    val indianSize: Boolean?,
    @SerializedName("showProduct")
    val showProduct: Boolean,
    @SerializedName("isDecathlonProduct")
    var isDecathlonProduct: Boolean,
    @SerializedName("stockMessage")
    val stockMessage: String?,
    @SerializedName("stockAvailability")
    var stockAvailability: Boolean?,
    @SerializedName("sizeGuide")
    val sizeGuide: SizeGuide?,
    val description: Description?,
    val brand: String?,
    val review: Review?,
    val images: ArrayList<Images>,
    val priceForFront: PriceForFront?,
    val sticker: Sticker?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else StockNotification.createFromParcel(parcel) },
        parcel.readInt().let {
            // articles carries both a presence flag and a size. A null list writes 0, an empty
            // list writes 1 then 0, and two articles write 1, then 2, then each article's fields.
            if (it == 0) null else ArrayList<Articles>().apply {
                repeat(parcel.readInt()) {
                    add(Articles.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else SizeGuide.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else Description.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else Review.createFromParcel(parcel) },
        ArrayList<Images>().apply {
            // images has no presence flag because the field is non-null. The first int is the
            // element count, so an empty list writes only 0.
            repeat(parcel.readInt()) {
                add(Images.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt().let { if (it == 0) null else PriceForFront.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else parcelableCreator<Sticker>().createFromParcel(parcel) }
    )

    /**
     * The write order here mirrors the constructor's read order argument for argument, and a
     * mismatch shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (stockNotification == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            stockNotification.writeToParcel(parcel, flags)
        }
        if (articles == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(articles.size)
            articles.forEach {
                it.writeToParcel(
                    parcel,
                    flags
                )
            }
        }
        if (indianSize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (indianSize) 1 else 0)
        }
        // showProduct and isDecathlonProduct are non-null, so each is written as one int, 1 or 0,
        // with no presence flag. The reader treats any non-zero value as true.
        parcel.writeInt(if (showProduct) 1 else 0)
        parcel.writeInt(if (isDecathlonProduct) 1 else 0)
        parcel.writeString(stockMessage)
        if (stockAvailability == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // stockAvailability is a mutable property, so Kotlin cannot smart-cast it after the
            // null check, and the explicit !! is needed.
            parcel.writeInt(if (stockAvailability!!) 1 else 0)
        }
        if (sizeGuide == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sizeGuide.writeToParcel(parcel, flags)
        }
        if (description == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            description.writeToParcel(parcel, flags)
        }
        parcel.writeString(brand)
        if (review == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            review.writeToParcel(parcel, flags)
        }
        // The element count must come before the elements so that the constructor's repeat loop
        // knows how many Images to decode.
        parcel.writeInt(images.size)
        images.forEach { it.writeToParcel(parcel, flags) }
        if (priceForFront == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            priceForFront.writeToParcel(parcel, flags)
        }
        if (sticker == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sticker.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductResponse> {
        override fun createFromParcel(parcel: Parcel): ProductResponse {
            return ProductResponse(parcel)
        }

        override fun newArray(size: Int): Array<ProductResponse?> {
            return arrayOfNulls(size)
        }
    }
}
