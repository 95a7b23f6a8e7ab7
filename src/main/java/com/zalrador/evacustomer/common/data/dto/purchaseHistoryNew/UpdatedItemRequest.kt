/*
 * Describes one changed order item as six nullable numbers that Gson maps to JSON keys and that
 * Android can pass between components as a Parcelable. writeToParcel writes each field as a
 * presence flag followed by its value, and the Parcel constructor reads flags and values in the
 * same field order. A null field writes only the 0 flag, so the reader skips reading a value for
 * it and stays aligned.
 */
package com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Fields default to 0 rather than null, so an instance built without arguments writes flag 1 and
 * value 0 for each field.
 */
data class UpdatedItemRequest(
    @SerializedName("itemId")
    var itemId: Int? = 0 ,

    @SerializedName("quantity")
    val quantity: Int? = 0,

    @SerializedName("itemWeight")
    val itemWeight: Double? = 0.0,

    @SerializedName("modelCode")
    val modelCode: Int? = 0,

    @SerializedName("unitPrice")
    val unitPrice: Int? = 0,

    @SerializedName("parentItemId")
    val parentItemId: Int? = 0

) : Parcelable {
    // Each value is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copied to a local because itemId is a var, which the compiler will not smart-cast to
        // non-null; the other fields are vals and cast directly.
        val itemId = this.itemId
        if (itemId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(itemId)
        }
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quantity)
        }
        if (itemWeight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The weight is written as a double, matching the constructor's readDouble in third
            // position; an int write here would misalign every later field.
            parcel.writeDouble(itemWeight)
        }
        if (modelCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(modelCode)
        }
        if (unitPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(unitPrice)
        }
        if (parentItemId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(parentItemId)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UpdatedItemRequest> {
            override fun createFromParcel(parcel: Parcel): UpdatedItemRequest {
                return UpdatedItemRequest(parcel)
            }

            override fun newArray(size: Int): Array<UpdatedItemRequest?> = arrayOfNulls(size)
        }
    }
}
