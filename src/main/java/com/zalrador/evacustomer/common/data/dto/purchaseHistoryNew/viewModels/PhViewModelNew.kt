package com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels

import android.os.Parcel
import android.os.Parcelable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import kotlinx.parcelize.parcelableCreator

/**
 * Order summary passed between Android components as a Parcelable; writeToParcel and
 * Creator.createFromParcel must read and write the same fields in the same order, so any field
 * added to the constructor has to be added to both.
 */
data class PhViewModelNew(
    var orderId: String? = null,
    var shippingId: String? = null,
    var channel: String? = null,
    var orderDate: String? = null,
    var deliveryPromiseDateTo: String? = null,
    var isDecathlon: Boolean? = null,
    var sellerDetail: SellerDetail? = null,
    var billingAddress: PhAddressViewModelNew? = null,
    var paymentDetails: PhPaymentDetailsViewModel? = null,
    var orderPartList: ArrayList<PhOrderPartViewModelNew>? = null
) :Parcelable,Comparable<PhViewModelNew>{
    // Orders by order date, newest first
    override fun compareTo(other: PhViewModelNew): Int {
        // If either side lacks an id or a date, the result is 0, so such orders count as equal and
        // keep their relative place in a stable sort.
        return if (orderId != null && orderDate != null && other.orderId != null && other.orderDate != null) {
            // A new formatter is built on each call; parse throws ParseException when a date
            // string does not match this pattern, which includes a numeric zone offset.
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ",Locale.getDefault())
            // The other order's date is parsed first and used as the receiver in the comparison
            // below, which reverses the natural order: if this order is later, the result is
            // negative and this order sorts ahead of the other.
            val date1: Date? = format.parse(other.orderDate ?: "")
            val date2: Date? = format.parse(orderDate ?: "")
            date1?.compareTo(date2) ?: 0
        }else 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(shippingId)
        parcel.writeString(channel)
        parcel.writeString(orderDate)
        parcel.writeString(deliveryPromiseDateTo)
        // Nullable Boolean is stored as a presence flag (0 or 1), followed by the value only when
        // present; the reader checks the flag before reading the value.
        parcel.writeInt(if (isDecathlon == null) 0 else 1)
        isDecathlon?.let { parcel.writeInt(if (it) 1 else 0) }
        // Each nested object follows the same rule: a flag first, then the object's own fields
        // only when the flag is 1.
        parcel.writeInt(if (sellerDetail == null) 0 else 1)
        sellerDetail?.writeToParcel(parcel,flags)
        parcel.writeInt(if (billingAddress == null) 0 else 1)
        billingAddress?.writeToParcel(parcel,flags)
        parcel.writeInt(if (paymentDetails == null) 0 else 1)
        paymentDetails?.writeToParcel(parcel,flags)
        parcel.writeInt(if (orderPartList == null) 0 else 1)
        orderPartList?.let {
            // The element count is written before the elements, and the elements carry no flags of
            // their own, so the list must not contain nulls.
            parcel.writeInt(it.size)
            it.forEach {
                it.writeToParcel(parcel,flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<PhViewModelNew> {
        override fun createFromParcel(parcel: Parcel): PhViewModelNew {
            // Arguments are positional, in constructor order, and each read uses the flag scheme
            // written above; for example, a flag of 0 for paymentDetails yields null and reads no
            // further data for it.
            return PhViewModelNew(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readInt().takeIf { it != 0 }?.let { SellerDetail.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<PhAddressViewModelNew>().createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { PhPaymentDetailsViewModel.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let {
                    // The count written before the list tells the reader how many elements to
                    // build.
                    val size = parcel.readInt()
                    val list = ArrayList<PhOrderPartViewModelNew>(size)
                    repeat(size) {
                        list.add(PhOrderPartViewModelNew.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            )
        }

        /**
         * Backs Parcel array reads; slots start as null and are filled by the framework.
         */
        override fun newArray(size: Int): Array<PhViewModelNew?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Makes a new line object: returnItem, shippingAddress and billingAddress are copied with copy(),
 * while all other properties are assigned as-is, so any object-valued ones stay shared with the
 * source. A property that is not listed here keeps its default in the clone.
 */
fun PhOrderLineViewModelNew.clone(): PhOrderLineViewModelNew {
    val polvmn=PhOrderLineViewModelNew()
        polvmn.orderType=this.orderType
        polvmn.edd=this.edd
        polvmn.deliveryDate=this.deliveryDate
        polvmn.currentStatus=this.currentStatus
        polvmn.sellerDetail=this.sellerDetail
        polvmn.brandName=this.brandName
        polvmn.productName=this.productName
        polvmn.itemCode=this.itemCode
        polvmn.modelId=this.modelId
        polvmn.size=this.size
        polvmn.qty=this.qty
        polvmn.productImage=this.productImage
        polvmn.isReturned=this.isReturned
        polvmn.isDecathlon=this.isDecathlon
        polvmn.shippingId=this.shippingId
        polvmn.returnItem=this.returnItem?.copy()
        polvmn.sellingPrice=this.sellingPrice
        polvmn.itemCost=this.itemCost
        polvmn.sellingPriceFormatted=this.sellingPriceFormatted
        polvmn.discount=this.discount
        polvmn.mrp=this.mrp
        polvmn.returnable=this.returnable
        polvmn.eligibleForReplacement=this.eligibleForReplacement
        polvmn.additionalShippingFee=this.additionalShippingFee
        polvmn.orderId=this.orderId
        polvmn.orderDate=this.orderDate
        polvmn.weight=this.weight
        polvmn.additionalWeight=this.additionalWeight
        polvmn.paymentStatus=this.paymentStatus
        polvmn.eddDdMmmYyyy=this.eddDdMmmYyyy
        polvmn.deliveryDateDdMmmYyyy=this.deliveryDateDdMmmYyyy
        polvmn.shippingAddress=this.shippingAddress?.copy()
        polvmn.billingAddress=this.billingAddress?.copy()
        polvmn.locationId=this.locationId
        polvmn.orderPartId=this.orderPartId
        polvmn.showStatusTimeLine=this.showStatusTimeLine
        polvmn.showProduct=this.showProduct
        polvmn.brand=this.brand
        polvmn.orderLineId=this.orderLineId
        polvmn.isCancelExchange=this.isCancelExchange
        polvmn.isReplacementOrder=this.isReplacementOrder
        polvmn.replacementStatus=this.replacementStatus
        polvmn.returnBean=this.returnBean
        polvmn.skuArticleId=this.skuArticleId
        polvmn.nopCategory=this.nopCategory
        polvmn.isExpanded=this.isExpanded
        polvmn.isErrorViewVisible=this.isErrorViewVisible
    return polvmn
}
