/*
 * Parcelable holder for an article ID, an available stock count and a nullable size name, with the
 * JSON keys for Gson given by @SerializedName; the fields default to zero or null.
 */
package com.zalrador.evacustomer.common.data.dto.persoReco

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Articles(

	@Expose
	@SerializedName("articleID")
	var articleID: Int = 0,

	@Expose
	@SerializedName("availableStock")
	var availableStock: Int = 0,

	@Expose
	@SerializedName("sizeName")
	var sizeName: String? = null
) : Parcelable {
	/**
	 * Reads articleID, availableStock, then sizeName in the same order writeToParcel writes them,
	 * so a change on one side must be mirrored on the other.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readInt(),
		parcel.readInt(),
		parcel.readString()
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
		writeInt(articleID)
		writeInt(availableStock)
		writeString(sizeName)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Articles> {
		override fun createFromParcel(parcel: Parcel): Articles {
			return Articles(parcel)
		}

		override fun newArray(size: Int): Array<Articles?> {
			return arrayOfNulls(size)
		}
	}
}
