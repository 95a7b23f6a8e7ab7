// Stand-in for the stories SDK's media layer (the SDK is renamed to com.fentavio.peltedor, so no served
// artifact can satisfy it): a layer shown from a URL, which travels alone in its parcel.
package com.fentavio.peltedor.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class StorySdkMediaComponent(
    var url: String?
) : StoryComponent2() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StorySdkMediaComponent> {
            override fun createFromParcel(parcel: Parcel): StorySdkMediaComponent = StorySdkMediaComponent(parcel.readString())

            override fun newArray(size: Int): Array<StorySdkMediaComponent?> = arrayOfNulls(size)
        }
    }
}
