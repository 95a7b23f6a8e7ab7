/*
 * Pairs a model code with a product quantity, both optional strings, and parcels them by hand.
 */
package com.zalrador.evacustomer.common.data.dto

import android.os.Parcel
import android.os.Parcelable

data class ModelCode(
    val modelCode: String? = null,
    val productQuantity: String? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(modelCode)
        out.writeString(productQuantity)
    }
    companion object CREATOR : Parcelable.Creator<ModelCode> {
        /**
         * Nulls survive the round trip because readString returns null where null was written, and
         * the read order matches writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = ModelCode(
            parcel.readString(),
            parcel.readString()
        )
        override fun newArray(size: Int) = arrayOfNulls<ModelCode>(size)
    }
}
