// Stand-in for the stories SDK's link layer (the SDK is renamed to com.fentavio.peltedor, so no served
// artifact can satisfy it): the layer's link (template data may fill it), which travels alone in its parcel.
package com.fentavio.peltedor.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class LinkLayer(
    var link: String?
) : StoryComponent2() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(link)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LinkLayer> {
            override fun createFromParcel(parcel: Parcel): LinkLayer = LinkLayer(parcel.readString())

            override fun newArray(size: Int): Array<LinkLayer?> = arrayOfNulls(size)
        }
    }
}
