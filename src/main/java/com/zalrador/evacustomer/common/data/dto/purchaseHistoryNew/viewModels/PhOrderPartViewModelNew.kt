/*
 * Holds one part of a purchase-history order (seller, addresses, status, delivery dates, order
 * lines and display flags) and copies it into and out of an Android Parcel by hand. writeToParcel
 * writes every field in constructor order, and CREATOR.createFromParcel reads them back in that
 * same order as positional constructor arguments, so the two sequences must stay aligned field for
 * field. Each nullable object, the nullable Boolean and the line list is preceded by an int
 * presence flag: 0 means absent and 1 means present. Strings rely on Parcel's own null handling,
 * and nested types use their own parcel code.
 */
package com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Any field added here must be written in writeToParcel and read in createFromParcel at the same
 * position, or every later field is read from the wrong bytes.
 */
data class PhOrderPartViewModelNew(
    var isDecathlon:Boolean?=null,
    var shippingId: String? = null,
    var sellerDetail: SellerDetail? = null,
    var orderPartId: String? = null,
    var orderType: String? = null,
    var pickupLocationId: String? = null,
    var edd: String? = null,
    var eddDdMmmYyyy: String? = null,
    var eddWeekDdMmmYyyy: String? = null,
    var deliveryDate: String? = null,
    var deliveryDateDdMmmYyyy: String? = null,
    var deliveryDateWeekDdMmmYyyy: String? = null,
    var currentStatus: PhCurrentStatusViewModel? = null,
    var billingAddress: PhAddressViewModelNew? = null,
    var shippingAddress: PhAddressViewModelNew? = null,
    var showStatusTimeLine: Boolean = false,
    var orderLineList: ArrayList<PhOrderLineViewModelNew>? = null,
    var isExpanded: Boolean = false,
    var deliveryFeedback : Boolean = false,
    var totalQty : Int = 0,
    var orderId: String?=null,
    var totalReturnableQty : Int = 0,
    var paymentStatus : String? = null,
    var locationId : String? = null,
    var deliveryFeedbackLink: String? = null,
    var pickupLocationAddress:String?=null,
    var pickupLocationName:String?=null,
    var showProduct:Boolean = true,
    var isOrderWithInOneHour: Boolean = false
    ):  Parcelable {
        companion object CREATOR : Parcelable.Creator<PhOrderPartViewModelNew> {

            override fun createFromParcel(parcel: Parcel): PhOrderPartViewModelNew {
                // Kotlin evaluates arguments left to right, so each read below consumes the parcel
                // in the order writeToParcel produced it. Each value binds to the constructor
                // parameter at the same index.
                return PhOrderPartViewModelNew(
                    if(parcel.readInt() == 0){ null } else {(parcel.readInt() != 0)},
                    parcel.readString(),
                    if(parcel.readInt() == 0){ null } else {SellerDetail.CREATOR.createFromParcel(parcel)},
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),

                    if(parcel.readInt() == 0){ null } else {parcelableCreator<PhCurrentStatusViewModel>().createFromParcel(parcel)},
                    if(parcel.readInt() == 0){ null } else {parcelableCreator<PhAddressViewModelNew>().createFromParcel(parcel)},
                    if(parcel.readInt() == 0){ null } else {parcelableCreator<PhAddressViewModelNew>().createFromParcel(parcel)},
                    (parcel.readInt() != 0), // showStatusTimeLine

                    if(parcel.readInt() == 0){ null } else {
                        // The element count was written right after the presence flag. For
                        // example, a two-line list arrives as 1, 2, then two element payloads, and
                        // the list is presized to that count.
                        val highlightsCount = parcel.readInt()
                        val highlightsList = ArrayList<PhOrderLineViewModelNew>(highlightsCount)
                        for (i in 0 until highlightsCount) {
                            highlightsList.add(parcelableCreator<PhOrderLineViewModelNew>().createFromParcel(parcel))
                        }
                        highlightsList
                    },
                       (parcel.readInt() != 0),
                    (parcel.readInt() != 0),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    (parcel.readInt() != 0),
                    (parcel.readInt() != 0)
                )
            }

            /**
             * Returns a correctly sized array holding only nulls.
             */
            override fun newArray(size: Int): Array<PhOrderPartViewModelNew?> {
                return arrayOfNulls(size)
            }

        }

        /**
         * Returns 0, so no special contents such as file descriptors are declared.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A nullable Boolean takes up to two ints. Null writes only 0, false writes 1 then 0,
            // and true writes 1 then 1. The reader looks at the second int only when the first is
            // non-zero.
            if (isDecathlon == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if(isDecathlon==true){1}else{0})
            }
            parcel.writeString(shippingId)
            // The flag lets the reader skip SellerDetail.CREATOR entirely when the seller is
            // absent, since no payload follows a 0.
            if (sellerDetail == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                 sellerDetail?.writeToParcel(parcel,flags)
            }
            parcel.writeString(orderPartId)
            parcel.writeString(orderType)
            parcel.writeString(pickupLocationId)
            parcel.writeString(edd)
            parcel.writeString(eddDdMmmYyyy)
            parcel.writeString(eddWeekDdMmmYyyy)
            parcel.writeString(deliveryDate)
            parcel.writeString(deliveryDateDdMmmYyyy)
            parcel.writeString(deliveryDateWeekDdMmmYyyy)

            // Status and both addresses follow the same flag-then-payload pattern; the billing
            // address must stay ahead of the shipping address to match the read side.
            if (currentStatus == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                currentStatus?.writeToParcel(parcel, flags)
            }

            if (billingAddress == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                billingAddress?.writeToParcel(parcel, flags)
            }

            if (shippingAddress == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                shippingAddress?.writeToParcel(parcel, flags)
            }

            parcel.writeInt(if (showStatusTimeLine) 1 else 0)
            // A null list writes only 0. An empty list writes 1 then 0 and is read back as an
            // empty list, not null.
            if (orderLineList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(orderLineList?.size!!)
                orderLineList?.forEach { it.writeToParcel(parcel, flags) }
            }
            // The remaining Booleans are non-null, so each is a single int with no presence flag.
            parcel.writeInt(if (isExpanded) 1 else 0)
            parcel.writeInt(if (deliveryFeedback) 1 else 0)
            parcel.writeInt(totalQty)
            parcel.writeString(orderId)
            parcel.writeInt(totalReturnableQty)
            parcel.writeString(paymentStatus)
            parcel.writeString(locationId)
            parcel.writeString(deliveryFeedbackLink)
            parcel.writeString(pickupLocationAddress)
            parcel.writeString(pickupLocationName)
            // These last two ints must stay last, matching the final two reads in
            // createFromParcel.
            parcel.writeInt(if (showProduct) 1 else 0)
            parcel.writeInt(if (isOrderWithInOneHour) 1 else 0)
        }

}
