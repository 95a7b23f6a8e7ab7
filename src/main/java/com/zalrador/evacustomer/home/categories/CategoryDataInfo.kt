/*
 * Wraps a top-level list of category nodes as a Parcelable, written as a count followed by each
 * node in CategoriesModel's own inline format.
 */
package com.zalrador.evacustomer.home.categories

import android.os.Parcel
import android.os.Parcelable

data class CategoryDataInfo(var contents: ArrayList<CategoriesModel> = arrayListOf()):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(contents.size)
        contents.forEach {
            it.writeToParcel(parcel, flags)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryDataInfo> = CategoryDataInfoCreator()
    }

    class CategoryDataInfoCreator : Parcelable.Creator<CategoryDataInfo> {
        override fun createFromParcel(parcel: Parcel): CategoryDataInfo {
            return CategoryDataInfo(
                ArrayList<CategoriesModel>().apply {
                    // The count is read first; each entry is then read by CategoriesModel's
                    // creator, which also reads its own children, so an empty list is just a zero
                    // count.
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(CategoriesModel.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<CategoryDataInfo?> {
            return arrayOfNulls(size)
        }
    }
}
