// Stand-in for a stories SDK layer kept under its shrunk name (data.s_2; the SDK is renamed to
// com.fentavio.peltedor, so no served artifact can satisfy it): a layer's text f and its kind y; in
// an ad story, a layer of kind AdData (ordinal 2) takes its text from the ad's custom data under the
// key f. Both travel in its parcel.
package com.fentavio.peltedor.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Suppress("ClassName")
@Serializable
class s_2(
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
        val CREATOR = object : Parcelable.Creator<s_2> {
            override fun createFromParcel(parcel: Parcel): s_2 = s_2(parcel.readString(), Kind.valueOf(parcel.readString()!!))

            override fun newArray(size: Int): Array<s_2?> = arrayOfNulls(size)
        }
    }
}
