/*
 * Holds the display and selection data for one fulfillment option of a split order, and lets
 * Android pass it between components as a Parcelable. The Parcel constructor reads values in
 * exactly the order writeToParcel writes them, so any field that is added, removed or reordered
 * must be changed in both places. Each nullable object, the order-part list and leadHours is
 * preceded by an int flag: 0 means null and 1 means a value follows.
 */
package com.zalrador.evacustomer.common.data.dto.splitOrder

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.zalrador.evacustomer.common.data.dto.cart.CartItem

data class FulfillmentCenterViewModel(
    var header: String? = null,
    var orderPart: ArrayList<OrderPart>? = null,
    var homeDelivery: SplitHomeAddress? = null,
    var store: SplitStore? = null,
    var splitLocker: SplitLocker? = null,
    var orderSummary: CartItem.OrderSummary? = null,
    var leadTimePreText: String? = null,
    var leadTime: String? = null,
    var viewType: Int = 2,
    var fulfiller: String? = null,
    var fulfilmentOptionId: String? = null,
    var userAddress: String? = null,
    var isOrderPartShow: Boolean = true,
    var fulfilmentOptionName: String? = null,
    var shippingType: String? = null,
    var leadHours: Int? = null
) : Parcelable {
    /**
     * Rebuilds an instance by reading values in the same order writeToParcel wrote them, and
     * reading one value out of order shifts every value after it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // Element count precedes the list items
            val size = parcel.readInt()
            // Capacity is preset to the count, and a size of 0 gives an empty list rather than
            // null, so empty and null lists stay different after the round trip.
            ArrayList<OrderPart>(size).apply {
                repeat(size) {
                    // OrderPart is read through the parcelize-generated creator, while the other
                    // nested types use their own CREATOR fields.
                    add(parcelableCreator<OrderPart>().createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null else SplitHomeAddress.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SplitStore.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SplitLocker.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CartItem.OrderSummary.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        // The list is written as flag 1, then the size, then each item in order, so two parts
        // write 1, 2, part0, part1.
        if (orderPart == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(orderPart!!.size)
            orderPart!!.forEach { it.writeToParcel(parcel, flags) }
        }
        if (homeDelivery == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            homeDelivery!!.writeToParcel(parcel, flags)
        }
        if (store == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            store!!.writeToParcel(parcel, flags)
        }
        if (splitLocker == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            splitLocker!!.writeToParcel(parcel, flags)
        }
        if (orderSummary == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            orderSummary!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(leadTimePreText)
        parcel.writeString(leadTime)
        parcel.writeInt(viewType)
        parcel.writeString(fulfiller)
        parcel.writeString(fulfilmentOptionId)
        parcel.writeString(userAddress)
        // The Boolean is stored as an int and is read back with != 0.
        parcel.writeInt(if (isOrderPartShow) 1 else 0)
        parcel.writeString(fulfilmentOptionName)
        parcel.writeString(shippingType)
        // The flag lets null be told apart from a real value such as 0, so null writes 0, while 5
        // writes 1 then 5.
        if (leadHours == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(leadHours!!)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FulfillmentCenterViewModel> {
            override fun createFromParcel(parcel: Parcel): FulfillmentCenterViewModel {
                return FulfillmentCenterViewModel(parcel)
            }

            override fun newArray(size: Int): Array<FulfillmentCenterViewModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
