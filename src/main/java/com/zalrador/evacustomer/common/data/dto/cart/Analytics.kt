/*
 * Carries product-tap tracking fields between screens by packing them into a Parcel and back.
 * writeToParcel writes all 30 properties in declaration order, and CREATOR rebuilds the object by
 * passing the values read straight into the primary constructor by position. The write order, the
 * read order and the constructor parameter order must therefore match exactly; adding, removing or
 * reordering a property means changing all three. Every property is nullable and defaults to null,
 * and each null comes back as null after the round trip.
 */
package com.zalrador.evacustomer.common.data.dto.cart

import android.os.Parcel
import android.os.Parcelable

/**
 * What a product tap carries on to the events of the next screens: the shopping tool that led to
 * the product (type, detail, value), the product as shown (id, name, brand, prices, position) and
 * the list it was shown in. Screens pass it on in their arguments as a Parcelable.
 */
data class Analytics(
    var categoryName: String? = null,
    var categoryId: String? = null,
    var eventAction: String? = null,
    var eventMessage: String? = null,
    var modelId: String? = null,
    var discount: String? = null,
    var sellerDetail: String? = null,
    var isDecathlon: Boolean? = null,
    var shoppingToolType: String? = null,
    var shoppingToolDetail: String? = null,
    var shoppingToolValue: String? = null,
    var sort: String? = null,
    var productName: String? = null,
    var pageListFilterType: String? = null,
    var itemID: String? = null,
    var itemBrandName: String? = null,
    var screenName: String? = null,
    var floorHeading: String? = null,
    var price: Double? = null,
    var sellingPrice: String? = null,
    var discountPercentage: String? = null,
    var index: Int? = null,
    var colourOptions: String? = null,
    var bannerProductPosition: String? = null,
    var productAvailable: String? = null,
    var size: String? = null,
    var slashedPrice: String? = null,
    var floorId: String? = null,
    var itemVariant: String? = null,
    var hyperLinkTracking: String? = null,
) : Parcelable {

    // Written and read in the same order, field by field.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryName)
        parcel.writeString(categoryId)
        parcel.writeString(eventAction)
        parcel.writeString(eventMessage)
        parcel.writeString(modelId)
        parcel.writeString(discount)
        parcel.writeString(sellerDetail)
        // A nullable Boolean has no primitive Parcel form, so writeValue stores a type tag with
        // it. That lets null come back as null rather than false.
        parcel.writeValue(isDecathlon)
        parcel.writeString(shoppingToolType)
        parcel.writeString(shoppingToolDetail)
        parcel.writeString(shoppingToolValue)
        parcel.writeString(sort)
        parcel.writeString(productName)
        parcel.writeString(pageListFilterType)
        parcel.writeString(itemID)
        parcel.writeString(itemBrandName)
        parcel.writeString(screenName)
        parcel.writeString(floorHeading)
        // The nullable Double price goes through writeValue for the same reason, so null comes
        // back as null and not 0.0.
        parcel.writeValue(price)
        parcel.writeString(sellingPrice)
        parcel.writeString(discountPercentage)
        // The nullable Int index is tagged the same way, so an unset position stays null instead
        // of becoming 0.
        parcel.writeValue(index)
        parcel.writeString(colourOptions)
        parcel.writeString(bannerProductPosition)
        parcel.writeString(productAvailable)
        parcel.writeString(size)
        parcel.writeString(slashedPrice)
        parcel.writeString(floorId)
        parcel.writeString(itemVariant)
        parcel.writeString(hyperLinkTracking)
    }

    /**
     * 0 means the contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Analytics> {
            override fun createFromParcel(parcel: Parcel): Analytics {
                // readValue needs a class loader to rebuild tagged values; the one that loaded
                // Analytics is passed for the Boolean, the Double and the Int.
                val loader = Analytics::class.java.classLoader
                return Analytics(
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readValue(loader) as Boolean?,
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(),
                    parcel.readValue(loader) as Double?,
                    parcel.readString(), parcel.readString(),
                    parcel.readValue(loader) as Int?,
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
                )
            }

            // Gives the framework a null-filled array of the requested size, for it to fill.
            override fun newArray(size: Int): Array<Analytics?> = arrayOfNulls(size)
        }
    }
}
