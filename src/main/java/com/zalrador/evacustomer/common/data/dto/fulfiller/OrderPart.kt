/*
 * Gson item and quantity pair that can also be passed through Android Parcels, writing and reading
 * its two fields in one fixed order.
 */
package com.zalrador.evacustomer.common.data.dto.fulfiller

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderPart(
	@Expose
	@SerializedName("itemId")
	var itemId: String? = null,
	@Expose
	@SerializedName("qty")
	var qty: Int = 0
) :Parcelable{
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(itemId)
		parcel.writeInt(qty)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
	 * Parcelable lookup expects.
	 */
	companion object CREATOR : Parcelable.Creator<OrderPart> {
		override fun createFromParcel(parcel: Parcel): OrderPart {
			// Reads mirror writeToParcel, string first and then int; swapping them would misalign
			// the fields.
			return OrderPart(parcel.readString(), parcel.readInt())
		}

		override fun newArray(size: Int): Array<OrderPart?> {
			return arrayOfNulls(size)
		}
	}
}
