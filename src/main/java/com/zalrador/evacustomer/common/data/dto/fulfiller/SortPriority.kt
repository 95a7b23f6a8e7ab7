/*
 * Three integer values for home delivery, collect options and locker options, defaulting to 0, 1
 * and 2. They are mapped by Gson and parcelled as three ints in declaration order.
 */
package com.zalrador.evacustomer.common.data.dto.fulfiller

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SortPriority(
	@Expose
	@SerializedName("homeDelivery")
	var homeDelivery: Int = 0,
	@Expose
	@SerializedName("collectOptions")
	var collectOptions: Int = 1,
	@Expose
	@SerializedName("lockerOptions")
	var lockerOptions: Int = 2
) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(homeDelivery)
		parcel.writeInt(collectOptions)
		parcel.writeInt(lockerOptions)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<SortPriority> {
		override fun createFromParcel(parcel: Parcel): SortPriority {
			// Kotlin evaluates arguments left to right, so the three reads fill homeDelivery,
			// collectOptions and lockerOptions in their write order.
			return SortPriority(parcel.readInt(), parcel.readInt(), parcel.readInt())
		}

		override fun newArray(size: Int): Array<SortPriority?> {
			return arrayOfNulls(size)
		}
	}
}
