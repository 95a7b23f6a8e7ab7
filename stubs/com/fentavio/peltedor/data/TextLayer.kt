// Stand-in for the stories SDK's text layer (the SDK is renamed to com.fentavio.peltedor, so no served
// artifact can satisfy it): the layer's text (template or ad data may fill it), which travels alone in its parcel.
package com.fentavio.peltedor.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class TextLayer(
    var text: String?
) : StoryComponent2() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TextLayer> {
            override fun createFromParcel(parcel: Parcel): TextLayer = TextLayer(parcel.readString())

            override fun newArray(size: Int): Array<TextLayer?> = arrayOfNulls(size)
        }
    }
}
