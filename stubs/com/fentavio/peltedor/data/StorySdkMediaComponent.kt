// Stand-in for the stories SDK's media layer (the SDK is renamed to com.fentavio.peltedor, so no served
// artifact can satisfy it): a layer shown from a URL, an image's or a video's; the URL and its type
// travel in its parcel.
package com.fentavio.peltedor.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class StorySdkMediaComponent(
    var url: String?,
    val type: UrlType = UrlType.ImageUrl
) : StoryComponent2() {
    enum class UrlType {
        ImageUrl, VideoUrl
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeString(type.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StorySdkMediaComponent> {
            override fun createFromParcel(parcel: Parcel): StorySdkMediaComponent = StorySdkMediaComponent(
                parcel.readString(),
                UrlType.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int): Array<StorySdkMediaComponent?> = arrayOfNulls(size)
        }
    }
}
