/*
 * Category tree node passed between Android components as a Parcelable: seven nullable strings,
 * then a list of child nodes of the same type. writeToParcel flattens the tree depth-first and the
 * nested creator rebuilds it by reading in the same order, so any field change must be made on
 * both sides.
 */
package com.zalrador.evacustomer.home.categories

import android.os.Parcel
import android.os.Parcelable

data class CategoriesModel(
    val key: String?,
    val title: String?,
    val hyperlinkUrl: String?,
    val imageUrl: String?,
    val appImageUrl: String?,
    val pageType: String?,
    val contentTypeValue: String?,
    val contents: ArrayList<CategoriesModel>
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(title)
        parcel.writeString(hyperlinkUrl)
        parcel.writeString(imageUrl)
        parcel.writeString(appImageUrl)
        parcel.writeString(pageType)
        parcel.writeString(contentTypeValue)
        // The child count comes before the children so the reader knows how many nested records
        // follow; e.g. a node with two leaf children writes 7 strings, 2, then 7 strings and 0 for
        // each leaf.
        parcel.writeInt(contents.size)
        contents.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoriesModel> = CategoriesModelCreator()
    }
    class CategoriesModelCreator : Parcelable.Creator<CategoriesModel> {
        override fun createFromParcel(parcel: Parcel): CategoriesModel {
            return CategoriesModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                ArrayList<CategoriesModel>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                            // Children are read inline with no type header, matching the direct
                            // writeToParcel calls.
                            add(CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<CategoriesModel?> {
            return arrayOfNulls(size)
        }
    }


}
