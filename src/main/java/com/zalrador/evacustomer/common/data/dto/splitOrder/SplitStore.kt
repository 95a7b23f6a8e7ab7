/*
 * Carries one store choice for a split order between Android components as a Parcelable.
 * writeToParcel and createFromParcel must keep the same field order.
 */
package com.zalrador.evacustomer.common.data.dto.splitOrder

import android.os.Parcel
import android.os.Parcelable

data class SplitStore(
	var storeName: String? = null,
	var address: String? = null,
	var phone: String? = null,
	var openingTime: String? = null,
	var closingTime: String? = null,
	var storeId: String? = null,
	var leadTimePreText: String? = null,
	var leadTime: String? = null,
	var isSelected: Boolean? = false,
	var leadHours: Int? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(storeName)
		dest.writeString(address)
		dest.writeString(phone)
		dest.writeString(openingTime)
		dest.writeString(closingTime)
		dest.writeString(storeId)
		dest.writeString(leadTimePreText)
		dest.writeString(leadTime)
		// A nullable Boolean goes out as a presence flag, then its value: null writes 0, true
		// writes 1,1 and false writes 1,0.
		if (isSelected == null) dest.writeInt(0) else {
			dest.writeInt(1)
			dest.writeInt(if (isSelected!!) 1 else 0)
		}
		// leadHours uses the same flag scheme, so null stays distinct from 0.
		if (leadHours == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(leadHours!!)
		}

	}
	companion object CREATOR : Parcelable.Creator<SplitStore> {
		override fun createFromParcel(parcel: Parcel): SplitStore {
			// The reads follow writeToParcel's order: eight strings, then each flag. The value
			// after a flag is read only when the flag is nonzero.
			return SplitStore(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				if (parcel.readInt() == 0) null else parcel.readInt()
			)
		}

		override fun newArray(size: Int): Array<SplitStore?> {
			return arrayOfNulls(size)
		}
	}
}
