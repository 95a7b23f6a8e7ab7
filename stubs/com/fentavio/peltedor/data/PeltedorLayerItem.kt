// Stand-in for the stories SDK's layer item (the SDK is renamed to com.fentavio.peltedor, so no
// served artifact can satisfy it): one layer of a story, its id and whether template data fills it.
// It travels in a parcel as the id, the layer and the template flag.
package com.fentavio.peltedor.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

@Serializable
data class PeltedorLayerItem(
    val id: String,
    @Polymorphic val storyBase: StoryComponent2,
    val isTemplated: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeParcelable(storyBase, flags)
        out.writeInt(if (isTemplated) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PeltedorLayerItem> {
            override fun createFromParcel(parcel: Parcel): PeltedorLayerItem = PeltedorLayerItem(
                parcel.readString()!!,
                parcel.readParcelable(StoryComponent2::class.java.classLoader)!!,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<PeltedorLayerItem?> = arrayOfNulls(size)
        }
    }
}
