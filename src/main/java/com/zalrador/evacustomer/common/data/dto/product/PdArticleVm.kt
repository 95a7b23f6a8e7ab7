/*
 * Models one orderable article of a product, with its stock, dimensions, prices and optional tax
 * and price data, and passes it between Android components as a Parcelable. The display strings
 * and the stock flag are recomputed on each read, and actualPrice picks the effective price from
 * three price fields. writeToParcel and the nested Creator must handle the same fields in the same
 * order, so any new constructor property needs a matching step in both.
 */
package com.zalrador.evacustomer.common.data.dto.product

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * All properties are in the primary constructor, so data-class equality and copy cover them, and
 * createFromParcel fills them by position in this order.
 */
data class PdArticleVm(  var itemId: String? = null,
                          var itemOrder: Int = 0,
                          var ean: Long = 0,
                          var itemLabel: String? = null,
                          var itemLabelIndian: String? = null,
                          var weight: Double = 0.0,
                          var lifeCycle: Int = 0,
                          var width: Int = 0,
                          var length: Int = 0,
                          var height: Int = 0,
                          var additionalWeight: Double = 0.0,
                          var additionalShippingCost: Int = 0,
                          var stockWarehouse: Int = 0,
                          var priceOnline: Double = 0.0,
                          var priceStoreCurrent: Double = 0.0,
                          var priceOnlineBeforeDiscount: Double = 0.0,
                          var notify: Boolean? = true,
                          var isArticleSelected: Boolean = false,
                          var tax: PdTax? = null,
                          val txtDiscontinued: String? = null,
                          val productMargin: Double? = null,
                          var skuArticleId:String?=null,
                          var isDecathlonProduct:Boolean?=null,
                          val information: String? = null,
                          val sizeMeasure: String? = null,
                          val sizeFormat: String? = null,
                          val price: PriceData? = null) : Parcelable, Comparable<PdArticleVm> {



    // Exactly one of these two returns itemId, chosen by stock, and the other returns an empty
    // string; a null itemId also gives an empty string.
    val sizeAvailable: String get() = if (isItemStockAvailable) itemId ?: "" else ""
    val sizeUnAvailable: String get() =  if (isItemStockAvailable) "" else itemId ?: ""
    // A label of M with 3 in stock yields "M | 3".
    val sizeStock: String get() = "$itemLabel | $stockWarehouse"


    // Sorts ascending by itemOrder alone, so articles with the same itemOrder compare as 0 even
    // when equals says they differ.
    override fun compareTo(other: PdArticleVm): Int {
        return this.itemOrder.compareTo(other.itemOrder)
    }

    // The store price wins when it is positive. Otherwise the online price is used, unless it is
    // not positive or not below the pre-discount price. With store 0, online 80 and
    // before-discount 100 the result is 80; with online 120 it is 100.
    val actualPrice: Double
        get() {
            var actualPrice = priceStoreCurrent
            if (actualPrice <= 0) {
                actualPrice = priceOnline
                if (actualPrice <= 0 || actualPrice >= priceOnlineBeforeDiscount) actualPrice =
                    priceOnlineBeforeDiscount
            }
            // Reading the price has a side effect: if no positive price was found, stock becomes
            // 0. That moves itemId from sizeAvailable to sizeUnAvailable, so those getters depend
            // on whether actualPrice was read first.
            if (actualPrice <= 0) stockWarehouse = 0
            return actualPrice
        }

    val isItemStockAvailable: Boolean
        get() = stockWarehouse > 0

    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings carry no presence flag because writeString stores null itself.
        parcel.writeString(itemId)
        parcel.writeInt(itemOrder)
        parcel.writeLong(ean)
        parcel.writeString(itemLabel)
        parcel.writeString(itemLabelIndian)
        parcel.writeDouble(weight)
        parcel.writeInt(lifeCycle)
        parcel.writeInt(width)
        parcel.writeInt(length)
        parcel.writeInt(height)
        parcel.writeDouble(additionalWeight)
        parcel.writeInt(additionalShippingCost)
        parcel.writeInt(stockWarehouse)
        parcel.writeDouble(priceOnline)
        parcel.writeDouble(priceStoreCurrent)
        parcel.writeDouble(priceOnlineBeforeDiscount)
        if (notify == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (notify!!) 1 else 0)
        }
        parcel.writeInt(if (isArticleSelected) 1 else 0)
        if (tax == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tax!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(txtDiscontinued)
        if (productMargin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(productMargin)
        }
        parcel.writeString(skuArticleId)
        if (isDecathlonProduct == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDecathlonProduct!!) 1 else 0)
        }
        parcel.writeString(information)
        parcel.writeString(sizeMeasure)
        parcel.writeString(sizeFormat)
        if(price==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // Written without a class name, so the Creator must read it with the PriceData
            // creator.
            price.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Kotlin evaluates these constructor arguments left to right, so each presence flag is read
    // just before the value it guards.
    class Creator : Parcelable.Creator<PdArticleVm> {
        override fun createFromParcel(parcel: Parcel): PdArticleVm {
            return PdArticleVm(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readDouble(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else PdTax.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) {
                        parcelableCreator<PriceData>().createFromParcel(parcel)
                    } else null
            )
        }

        /**
         * Gives Parcel an empty array of the requested size when reading arrays.
         */
        override fun newArray(size: Int): Array<PdArticleVm?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PdArticleVm> = Creator()
    }
}
