/*
 * Holds the data for one sub-order (shipping, seller, status, addresses, order lines, feedback and
 * pickup fields) and makes it Parcelable so it can be passed between Android components.
 * writeToParcel writes every property in a fixed sequence, and the secondary constructor reads
 * them back in exactly that sequence, so the two must always be edited together. A nullable object
 * or the nullable Boolean gets a presence int before its value. The order line list gets a
 * presence int followed by a count. Non-null Booleans are stored as 0 or 1 ints, and the companion
 * CREATOR rebuilds instances through the parcel constructor.
 */
package com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Every property has a default, so instances can be built empty and filled later. viewType starts
 * at 2 unless a caller supplies another value.
 */
data class PhSubOrderViewModel(
    var shippingId: String? = null,
    var isDecathlon: Boolean? = null,
    var sellerDetail: SellerDetail? = null,
    var orderId: String? = null,
    var orderPartId: String? = null,
    var orderType: String? = null,
    var eddDdMmmYyyy: String? = null,
    var deliveryDate: String? = null,
    var deliveryDateDdMmmYyyy: String? = null,
    var currentStatus: PhCurrentStatusViewModel? = null,
    var billingAddress: PhAddressViewModelNew? = null,
    var shippingAddress: PhAddressViewModelNew? = null,
    var showStatusTimeLine: Boolean = false,
    var orderLineList: ArrayList<PhOrderLineViewModelNew>? =null,
    var deliveryFeedback: Boolean = false,
    var deliveryFeedbackLink: String? = null,
    var totalReturnableQty: Int = 0,
    var locationId: String? = null,
    var pickupLocationAddress: String? = null,
    var pickupLocationName: String? = null,
    var viewType: Int = 2,
    var paymentStatus: String? = null,
    var isReplacementOrder: Boolean = false
) : Parcelable {
    // Nullable values are preceded by an int flag: 0 for null, 1 for present.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else SellerDetail.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<PhCurrentStatusViewModel>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<PhAddressViewModelNew>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<PhAddressViewModelNew>().createFromParcel(parcel),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else {
            // The element count follows the presence flag. A flag of 0 restores null, while a flag
            // of 1 with a count of 0 restores an empty list, so the two cases stay distinct.
            val size = parcel.readInt()
            ArrayList<PhOrderLineViewModelNew>(size).apply {
                var i = 0
                // For example, a parcel holding 1, 3 and then three order lines runs this loop
                // three times. The list is presized to that count.
                while (i != size) {
                    add(parcelableCreator<PhOrderLineViewModelNew>().createFromParcel(parcel))
                    i++
                }
            }
        },
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt() != 0
    ) {
    }

    /**
     * Any field added, removed or reordered here must be mirrored in the parcel constructor, or
     * later reads will decode the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shippingId)
        // Copying the mutable property into a local lets the null check smart-cast it and keeps
        // the value fixed while it is written.
        val isDecathlon = isDecathlon
        if (isDecathlon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDecathlon) 1 else 0)
        }
        val sellerDetail = sellerDetail
        if (sellerDetail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sellerDetail.writeToParcel(parcel, flags)
        }
        parcel.writeString(orderId)
        parcel.writeString(orderPartId)
        parcel.writeString(orderType)
        parcel.writeString(eddDdMmmYyyy)
        parcel.writeString(deliveryDate)
        parcel.writeString(deliveryDateDdMmmYyyy)
        val currentStatus = currentStatus
        if (currentStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currentStatus.writeToParcel(parcel, flags)
        }
        val billingAddress = billingAddress
        if (billingAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            billingAddress.writeToParcel(parcel, flags)
        }
        val shippingAddress = shippingAddress
        if (shippingAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            shippingAddress.writeToParcel(parcel, flags)
        }
        // A non-null Boolean is written as a bare int, with no presence flag, and read back as
        // non-zero meaning true.
        parcel.writeInt(if (showStatusTimeLine) 1 else 0)
        val orderLineList = orderLineList
        if (orderLineList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is written before the elements so the reader knows how many to consume.
            parcel.writeInt(orderLineList.size)
            for (orderLine in orderLineList) {
                orderLine.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(if (deliveryFeedback) 1 else 0)
        parcel.writeString(deliveryFeedbackLink)
        parcel.writeInt(totalReturnableQty)
        parcel.writeString(locationId)
        parcel.writeString(pickupLocationAddress)
        parcel.writeString(pickupLocationName)
        parcel.writeInt(viewType)
        parcel.writeString(paymentStatus)
        parcel.writeInt(if (isReplacementOrder) 1 else 0)
    }

    /**
     * Returning 0 tells Parcel that no special objects such as file descriptors are contained.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PhSubOrderViewModel> = object : Parcelable.Creator<PhSubOrderViewModel> {
            override fun createFromParcel(parcel: Parcel): PhSubOrderViewModel {
                return PhSubOrderViewModel(parcel)
            }

            // Produces an array of the requested length filled with nulls, for Parcel code that
            // unpacks arrays of this type.
            override fun newArray(size: Int): Array<PhSubOrderViewModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
