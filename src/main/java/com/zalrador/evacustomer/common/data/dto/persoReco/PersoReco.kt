/*
 * Parcelable recommendation block holding four nullable strings and a nullable RecommendedProduct
 * list, with the JSON keys for Gson given by @SerializedName. writeToParcel and the parcel
 * constructor must stay in step: four strings first, then the list.
 */
package com.zalrador.evacustomer.common.data.dto.persoReco

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PersoReco(

	@Expose
	@SerializedName("title")
	var title: String? = null,

	@Expose
	@SerializedName("type")
	var type: String? = null,

	@Expose
	@SerializedName("small_title")
	var smallTitle: String? = null,

	@Expose
	@SerializedName("big_title")
	var bigTitle: String? = null,

	@Expose
	@SerializedName("recommended_products")
	var recommendedProducts: ArrayList<RecommendedProduct>? = null
) : Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		// presence flag, then element count, then the elements
		parcel.readInt().takeIf { it != 0 }?.let {
			arrayListOf<RecommendedProduct>().apply {
				// Each product is rebuilt from the shared parcel by RecommendedProduct.CREATOR,
				// which must read exactly what its writeToParcel wrote, or every later read
				// shifts.
				repeat(parcel.readInt()) { _ -> RecommendedProduct.CREATOR.createFromParcel(parcel).let { add(it) } }
			}
			}
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
		writeString(title)
		writeString(type)
		writeString(smallTitle)
		writeString(bigTitle)
		// A null list writes only 0, while an empty list writes 1 then 0, so null and empty come
		// back distinct; two products write 1, then 2, then each product.
		recommendedProducts?.let{
			writeInt(1)
			writeInt(it.size)
			it.forEach { product -> product.writeToParcel(parcel, flags) }
		} ?: writeInt(0)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<PersoReco> {
		override fun createFromParcel(parcel: Parcel): PersoReco {
			return PersoReco(parcel)
		}

		override fun newArray(size: Int): Array<PersoReco?> {
			return arrayOfNulls(size)
		}
	}
}
