// Stand-in for the stories SDK's story media (the SDK is renamed to com.fentavio.peltedor, so no
// served artifact can satisfy it): the layers of a story and its action URL. It travels in a
// parcel as the layer list followed by the action URL.
package com.fentavio.peltedor.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StoryMediaData(
    @SerialName("layers") var layers: List<PeltedorLayerItem?>? = null,
    @SerialName("outlink") val actionUrl: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeList(layers)
        out.writeString(actionUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoryMediaData> {
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            override fun createFromParcel(parcel: Parcel): StoryMediaData = StoryMediaData(
                parcel.readArrayList(PeltedorLayerItem::class.java.classLoader) as List<PeltedorLayerItem?>?,
                parcel.readString()
            )

            override fun newArray(size: Int): Array<StoryMediaData?> = arrayOfNulls(size)
        }
    }
}
