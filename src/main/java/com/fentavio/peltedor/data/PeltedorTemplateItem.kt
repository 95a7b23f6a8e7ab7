/*
 * Carries a template's max_story_count from JSON and across a Parcel as a single int.
 * PeltedorTemplateItemCreator rebuilds it through the static CREATOR field.
 */
package com.fentavio.peltedor.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PeltedorTemplateItem(
    @SerialName("max_story_count") val maxStoryCount: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count is written as is with no range check, so zero or negative values come back
        // unchanged.
        out.writeInt(maxStoryCount)
    }

    class PeltedorTemplateItemCreator : Parcelable.Creator<PeltedorTemplateItem> {
        override fun createFromParcel(parcel: Parcel): PeltedorTemplateItem {
            return PeltedorTemplateItem(parcel.readInt())
        }

        override fun newArray(size: Int): Array<PeltedorTemplateItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PeltedorTemplateItem> = PeltedorTemplateItemCreator()
    }
}
