/*
 * Parcelable wrapper around the nullable PersoReco list read from the JSON key "Perso_reco",
 * encoded in a parcel as a presence flag, a count and the elements, as PersoReco does for its
 * products.
 */
package com.zalrador.evacustomer.common.data.dto.persoReco

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PersoRecoResponse(

	@Expose
	@SerializedName("Perso_reco")
	var persoReco: ArrayList<PersoReco>? = null
) : Parcelable {
	constructor(parcel: Parcel) : this(
		// presence flag, then element count, then the elements
		parcel.readInt().takeIf { it != 0 }?.let {
			arrayListOf<PersoReco>().apply {
				repeat(parcel.readInt()) { _ -> PersoReco.CREATOR.createFromParcel(parcel).let { add(it) } }
			}
		})

	override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel){
		// Writing 0 for null, or 1 and the size otherwise, keeps null and empty distinct; one
		// recommendation writes 1, then 1, then its own fields through PersoReco.writeToParcel.
		persoReco?.let{
			writeInt(1)
			writeInt(it.size)
			it.forEach { recommendation -> recommendation.writeToParcel(parcel, flags) }
		} ?: writeInt(0)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<PersoRecoResponse> {
		override fun createFromParcel(parcel: Parcel): PersoRecoResponse {
			return PersoRecoResponse(parcel)
		}

		override fun newArray(size: Int): Array<PersoRecoResponse?> {
			return arrayOfNulls(size)
		}
	}
}
