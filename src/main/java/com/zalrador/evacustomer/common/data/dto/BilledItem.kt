/*
 * Models one billed line item with its price, quantities, return reason, parcel dimensions and
 * seller detail, and makes it Parcelable so it can travel through Android Bundles and Intents.
 * writeToParcel and the Parcel constructor must handle the fields in the same fixed order, so a
 * field added, removed or reordered has to change both. The optional seller detail is nested
 * through its own CREATOR, behind an int presence flag. The price helpers multiply the unit price
 * by either the ordered or the returned quantity.
 */
package com.zalrador.evacustomer.common.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.SellerDetail

data class BilledItem(
    var modelID: String? = null,
    var title: String? = null,
    var imageURL: String? = null,
    var artID: String? = null,
    var size: String? = null,
    var price: Double = 0.0,
    var quantity: Int = 0,
    var quantityToReturn: Int = 0,
    var ean: String? = null,
    var returnReason: String? = null,
    var subReason: String? = null,
    var weight: Double = 0.0,
    var width: String? = null,
    var length: String? = null,
    var height: String? = null,
    var additionalWeight: String? = null,
    var additionalShippingCost: String? = null,
    var returnComments:String?=null,
    var deliveryDate:String?=null,
    var sellerDetail: SellerDetail? = null,
    var selectedReasonCode:String="",
    var skuArticleId:String?=null
) : Parcelable {

    /**
     * Reads values back strictly in the order writeToParcel wrote them; any mismatch shifts every
     * later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // a leading int flag tells whether a seller detail follows
        if (parcel.readInt() == 0) null else SellerDetail.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString())

     /**
      * Unit price times ordered quantity, e.g. 12.5 × 3 = 37.5.
      */
     fun getCalculatedPrice() = price?.times(quantity)

     /**
      * Unit price times the units being returned, e.g. 12.5 × 2 = 25.0.
      */
     fun getReturnCalculatedPrice() = price?.times(quantityToReturn)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(modelID)
        parcel.writeString(title)
        parcel.writeString(imageURL)
        parcel.writeString(artID)
        parcel.writeString(size)
        parcel.writeDouble(price)
        parcel.writeInt(quantity)
        parcel.writeInt(quantityToReturn)
        parcel.writeString(ean)
        parcel.writeString(returnReason)
        parcel.writeString(subReason)
        parcel.writeDouble(weight)
        parcel.writeString(width)
        parcel.writeString(length)
        parcel.writeString(height)
        parcel.writeString(additionalWeight)
        parcel.writeString(additionalShippingCost)
        parcel.writeString(returnComments)
        parcel.writeString(deliveryDate)
        // Writes 0 for no seller or 1 followed by the seller's own fields, matching the flag check
        // on read.
        if (sellerDetail == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            sellerDetail?.writeToParcel(parcel, flags)
        }
        parcel.writeString(selectedReasonCode)
        parcel.writeString(skuArticleId)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this object by the name CREATOR to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<BilledItem> {
        override fun createFromParcel(parcel: Parcel): BilledItem {
            return BilledItem(parcel)
        }

        override fun newArray(size: Int): Array<BilledItem?> {
            return arrayOfNulls(size)
        }
    }
}
