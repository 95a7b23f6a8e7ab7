/*
 * Holds a video layer's geometry, rotation and the locations of its video and thumbnail as a story
 * component that can be parcelled or serialized. At construction, two source kinds are derived
 * from which location fields are non-null. writeToParcel and CREATOR must keep the same field
 * order. The derived kinds are not parcelled and are worked out again when CREATOR rebuilds the
 * object.
 */
package com.fentavio.peltedor.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fentavio.peltedor.data.PeltedorVodLayer")
internal data class VodLayer(
    val x: Float,
    val y: Float,
    val w: Float,
    val h: Float,
    @SerialName("video_url") var videoUrl: String? = null,
    @SerialName("video_path") var videoPath: String? = null,
    @SerialName("thumbnail_url") var thumbnailUrl: String? = null,
    @SerialName("thumbnail_path") var thumbnailPath: String? = null,
    val rotation: Float = 0f
) : StoryComponent2(), Parcelable {
    // Derived from whichever video field is set, preferring the URL
    val videoSource: VideoSourceType = if (videoUrl != null) {
        // Evaluated once at construction, so later assignments to videoUrl or videoPath leave
        // videoSource unchanged.
        VideoSourceType.VideoUrl
    } else if (videoPath != null) {
        VideoSourceType.VideoPath
    } else {
        // With both fields null the kind falls back to VideoUrl; for example videoUrl=null,
        // videoPath="clip" gives VideoPath instead.
        VideoSourceType.VideoUrl
    }

    // Derived from whichever thumbnail field is set, preferring the URL
    val thumbnailSource: ThumbnailSourceType = if (thumbnailUrl != null) {
        ThumbnailSourceType.ThumbnailUrl
    } else if (thumbnailPath != null) {
        ThumbnailSourceType.ThumbnailPath
    } else {
        // The same fallback holds for thumbnails: both null gives ThumbnailUrl.
        ThumbnailSourceType.ThumbnailUrl
    }

    override fun toString(): String {
        return "PeltedorVodLayer(x=$x, y=$y, w=$w, h=$h, videoUrl=$videoUrl, videoPath=$videoPath, thumbnailUrl=$thumbnailUrl, thumbnailPath=$thumbnailPath, rotation=$rotation)"
    }

    /**
     * Writes four floats, four nullable strings, then rotation; createFromParcel depends on
     * exactly this layout.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(x)
        out.writeFloat(y)
        out.writeFloat(w)
        out.writeFloat(h)
        out.writeString(videoUrl)
        out.writeString(videoPath)
        out.writeString(thumbnailUrl)
        out.writeString(thumbnailPath)
        out.writeFloat(rotation)
    }

    @Serializable
    @SerialName("com.fentavio.peltedor.data.PeltedorVodLayer.VideoSourceType")
    enum class VideoSourceType {
        VideoUrl, VideoPath
    }

    @Serializable
    @SerialName("com.fentavio.peltedor.data.PeltedorVodLayer.ThumbnailSourceType")
    enum class ThumbnailSourceType {
        ThumbnailUrl, ThumbnailPath
    }

    companion object CREATOR : Parcelable.Creator<VodLayer> {
        /**
         * Reads in writeToParcel's order, so strings written as null come back as null.
         */
        override fun createFromParcel(parcel: Parcel): VodLayer = VodLayer(
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readFloat()
        )

        override fun newArray(size: Int): Array<out VodLayer?>? = arrayOfNulls(size)
    }
}
