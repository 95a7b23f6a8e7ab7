/*
 * Holds the payment details of one purchase-history order and flattens them into an Android Parcel
 * and back. writeToParcel writes every field in a fixed order and createFromParcel reads them back
 * in that same order, so adding or reordering a field means changing both methods together. The
 * payment-mode list is written inline by handing each item to PhPaymentModeViewModel's own writer
 * and reader.
 */
package com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels

import android.os.Parcel
import android.os.Parcelable

data class PhPaymentDetailsViewModel(
    var paymentStatus: String? = null,
    var total: Double = 0.0,
    var discountAmount: Double = 0.0,
    var voucherAmount: Double = 0.0,
    var totalShipping: Double = 0.0,
    var orderId: String? = null,
    var orderDate: String? = null,
    var paymentMode: ArrayList<PhPaymentModeViewModel>? = null,
    var paymentModeStr: String? = null,
    var totalPriceIncGST: Double = 0.0,
    var channel: String? = null,
    var paymentDesc: String? = null,
    var discountType: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentStatus)
        parcel.writeDouble(total)
        parcel.writeDouble(discountAmount)
        parcel.writeDouble(voucherAmount)
        parcel.writeDouble(totalShipping)
        parcel.writeString(orderId)
        parcel.writeString(orderDate)
        // Presence flag, then the size and each item
        val paymentMode = this.paymentMode
        if (paymentMode == null) {
            // A null list writes only this 0. An empty list writes 1 and then size 0, and it reads
            // back as an empty list, not as null.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(paymentMode.size)
            // Items carry no marker of their own, so the reader depends on the size written above
            // to know how many to read.
            for (mode in paymentMode) mode.writeToParcel(parcel, flags)
        }
        parcel.writeString(paymentModeStr)
        parcel.writeDouble(totalPriceIncGST)
        parcel.writeString(channel)
        parcel.writeString(paymentDesc)
        parcel.writeString(discountType)
    }

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhPaymentDetailsViewModel> {
        override fun createFromParcel(parcel: Parcel): PhPaymentDetailsViewModel {
            return PhPaymentDetailsViewModel(
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    // A 0 flag means no size or items follow, so reading goes straight on to
                    // paymentModeStr.
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<PhPaymentModeViewModel>(size)
                    // Each item reads its mode and price from the current parcel position, so
                    // items come back in the order they were written.
                    repeat(size) { list.add(PhPaymentModeViewModel.CREATOR.createFromParcel(parcel)) }
                    list
                },
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Supplies arrays for Parcelable array handling, with every slot starting as null.
         */
        override fun newArray(size: Int): Array<PhPaymentDetailsViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
