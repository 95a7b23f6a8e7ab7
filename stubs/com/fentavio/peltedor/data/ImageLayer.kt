// Stand-in for the stories SDK's image layer (the SDK is renamed to com.fentavio.peltedor, so no served
// artifact can satisfy it): the layer's src (an ad fills it from its custom data), which travels alone in its parcel.
package com.fentavio.peltedor.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class ImageLayer(
    var src: String?
) : StoryComponent2() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(src)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageLayer> {
            override fun createFromParcel(parcel: Parcel): ImageLayer = ImageLayer(parcel.readString())

            override fun newArray(size: Int): Array<ImageLayer?> = arrayOfNulls(size)
        }
    }
}
