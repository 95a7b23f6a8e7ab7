// Stand-in for a stories SDK text layer (shrunk name `data.s_2` in the maker's code; the SDK is renamed to
// com.fentavio.peltedor, so no served artifact can satisfy it): a layer's text f and its kind y; in
// an ad story, a layer of kind AdData (ordinal 2) takes its text from the ad's custom data under the
// key f. Both travel in its parcel.
package com.fentavio.peltedor.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fentavio.peltedor.data.s_2")
class AdDataTextLayer(
    var f: String?,
    val y: Kind
) : StoryComponent2() {
    enum class Kind {
        Text, Link, AdData
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(f)
        out.writeString(y.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdDataTextLayer> {
            override fun createFromParcel(parcel: Parcel): AdDataTextLayer = AdDataTextLayer(parcel.readString(), Kind.valueOf(parcel.readString()!!))

            override fun newArray(size: Int): Array<AdDataTextLayer?> = arrayOfNulls(size)
        }
    }
}
