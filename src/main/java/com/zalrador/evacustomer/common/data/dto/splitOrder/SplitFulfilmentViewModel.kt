/*
 * Carries one split-fulfilment choice (header texts, cost, shipping options, error, enabled flag,
 * view and order types, old cost) and writes it into an Android Parcel by hand. writeToParcel and
 * CREATOR.createFromParcel must stay in lockstep. Each field is written and read in one fixed
 * order, and nullable fields carry a leading 0/1 presence int. Reordering or adding a field on one
 * side only would corrupt every read after it.
 */
package com.zalrador.evacustomer.common.data.dto.splitOrder

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class SplitFulfilmentViewModel(
    var header: String? = null,
    var subHeader: String? = null,
    var sortPriority: Int = 0,
    var shippingCost: Double = 0.toDouble(),
    var options: ArrayList<ShippingOptions>? = null,
    var errorMessage: String? = null,
    var enabled: Boolean = false,
    var viewType: Int = 2,
    var orderType: String? = null,
    var deliveryType: String? = null,
    var oldShippingCost: Double? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        parcel.writeString(subHeader)
        parcel.writeInt(sortPriority)
        parcel.writeDouble(shippingCost)
        // Copied into a local because a mutable property cannot be smart-cast to non-null, and so
        // the null check and the loop see the same list.
        val options = options
        if (options == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A present list is written as flag 1, then its size, then each element's payload. For
            // example, two options write 1, 2, then two ShippingOptions blocks, while null writes
            // just 0.
            parcel.writeInt(options.size)
            for (option in options) {
                // Elements are written without a class name, so the reader must already know their
                // type, which is why createFromParcel uses the ShippingOptions creator.
                option.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(errorMessage)
        // The Boolean is stored as an int, and the reader treats any nonzero value as true.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeInt(viewType)
        parcel.writeString(orderType)
        parcel.writeString(deliveryType)
        // Uses the same presence scheme as options: 0 for null, or 1 followed by the double.
        val oldShippingCost = oldShippingCost
        if (oldShippingCost == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(oldShippingCost)
        }
    }

    /**
     * Returns 0, declaring no special content flags such as a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SplitFulfilmentViewModel> =
            object : Parcelable.Creator<SplitFulfilmentViewModel> {

                override fun createFromParcel(parcel: Parcel): SplitFulfilmentViewModel {
                    val header = parcel.readString()
                    val subHeader = parcel.readString()
                    val sortPriority = parcel.readInt()
                    val shippingCost = parcel.readDouble()
                    val options: ArrayList<ShippingOptions>?
                    if (parcel.readInt() == 0) {
                        options = null
                    } else {
                        // The size is read only after a nonzero flag, and the list is presized and
                        // filled with exactly that many ShippingOptions payloads.
                        val size = parcel.readInt()
                        options = ArrayList(size)
                        var i = 0
                        while (i != size) {
                            options.add(parcelableCreator<ShippingOptions>().createFromParcel(parcel))
                            i++
                        }
                    }
                    val errorMessage = parcel.readString()
                    val enabled = parcel.readInt() != 0
                    val viewType = parcel.readInt()
                    val orderType = parcel.readString()
                    val deliveryType = parcel.readString()
                    // The presence flag must be read before the double, mirroring the write order.
                    val oldShippingCost = if (parcel.readInt() == 0) null else parcel.readDouble()
                    return SplitFulfilmentViewModel(
                        header,
                        subHeader,
                        sortPriority,
                        shippingCost,
                        options,
                        errorMessage,
                        enabled,
                        viewType,
                        orderType,
                        deliveryType,
                        oldShippingCost
                    )
                }

                // Used for typed arrays, so every slot starts as null.
                override fun newArray(size: Int): Array<SplitFulfilmentViewModel?> {
                    return arrayOfNulls(size)
                }

            }
    }
}
