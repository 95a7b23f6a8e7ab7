/*
 * Holds one story item as decoded from JSON and passed between Android components as a Parcelable,
 * and turns it into the public Story model. Constructor fields are serialized. The body fields
 * currentTime, sessionTime and hasSeen are set afterwards. The parcel constructor must read fields
 * in the same order writeToParcel writes them, with StoryMediaData reading and writing its own
 * block in the middle. copy() makes an item whose layers can be filled on their own, and toStory()
 * flattens layers into media URLs.
 */
package com.fentavio.peltedor.data

import android.os.Parcel
import android.os.Parcelable
import com.fentavio.peltedor.Story
import com.fentavio.peltedor.StoryMedia
import com.fentavio.peltedor.StoryType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import v7.EventSerializer

@Serializable
internal data class PeltedorItem(
    @SerialName("story_id")
    var storyId: Int,
    @SerialName("media")
    val media: StoryMediaData,
    @SerialName("duration")
    var duration: Long,
    @SerialName("title")
    var title: String,
    @SerialName("order")
    var order: Int,
    @SerialName("type") @Serializable(with = StoryType.StoryTypeDeserializer::class)
    val type: StoryType,
    @SerialName("name")
    val name: String? = null,
    @SerialName("preview_path")
    var previewPath: String? = null,
    @SerialName("end_date")
    val endDate: String? = null,
    @SerialName("is_sharable")
    val isSharable: Boolean? = null,
    @SerialName("is_template_story_title")
    var isTemplateStoryTitle: Boolean = false
): Parcelable {

    /**
     * Playback position. It is not in the parcel, so a recreated item starts at 0, but copy()
     * carries it over.
     */
    @JvmField
    var currentTime: Long = 0

    /**
     * Neither the parcel nor copy() carries this, so both give 0.
     */
    @JvmField
    var sessionTime: Long = 0

    /**
     * It is outside the constructor, so data-class equality and the generated copy ignore it, and
     * a parcelled item arrives with false.
     */
    @SerialName("hasSeen")
    var hasSeen = false

    // End date in epoch milliseconds, null when there is no end date
    val endTime: Long? = endDate?.let { EventSerializer.dateFormat().parse(endDate)?.time }

    /**
     * Reads must match the write order exactly, because one shifted read misaligns every later
     * field.
     */
    private constructor(parcel: Parcel) : this(
        storyId = parcel.readInt(),
        media = StoryMediaData.CREATOR.createFromParcel(parcel),
        duration = parcel.readLong(),
        title = parcel.readString()!!,
        order = parcel.readInt(),
        type = enumValueOf(parcel.readString()!!),
        name = parcel.readString(),
        previewPath = parcel.readString(),
        endDate = parcel.readString(),
        isSharable = when(parcel.readInt()) {
            // A 0 flag means no value was written; otherwise the next int holds the Boolean.
            0 -> null
            else -> parcel.readInt() != 0
        },
        isTemplateStoryTitle = parcel.readInt() != 0
    )

    // Copies the item with its own copies of the layers and of the components that template data
    // fills, keeping the playback position and seen state
    fun copy(): PeltedorItem = copy(
        media = media.copy(
            layers = ArrayList(media.layers?.map { layer ->
                layer?.copy(storyBase = when (val c = layer.storyBase) {
                    is ImageComponent -> ImageComponent(c.url)
                    is SdkCore -> SdkCore(c.text, c.textColor, c.backgroundColor, c.borderColor, c.buttonColor,
                        c.isBold, c.textSizeMultiplier, c.borderWidthMultiplier, c.cornerRadiusPercent,
                        c.gravityIndex, c.rotation, c.widthPercent, c.heightPercent, c.iconKey)
                    is LinkLayer -> LinkLayer(c.link)
                    is StorySdkMediaComponent -> StorySdkMediaComponent(c.url, c.type)
                    is TextLayer -> TextLayer(c.text)
                    else -> c
                })
            } ?: emptyList())
        )
    ).also {
        // The generated copy only takes constructor properties, so this body state is set by hand.
        it.currentTime = currentTime
        it.hasSeen = hasSeen
    }

    /**
     * Each layer yields its image or SDK media URL, and other layers are dropped: [image a, text,
     * media b] gives [a, b], while a null layer list gives null.
     */
    internal fun toStory(): Story {
        return Story(
            storyId,
            title,
            name,
            order,
            hasSeen,
            StoryMedia(
                type,
                media.layers?.mapNotNull { (it?.storyBase as? ImageComponent)?.url ?: (it?.storyBase as? StorySdkMediaComponent)?.url },
                media.actionUrl,
                previewPath
            )
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(storyId)
        media.writeToParcel(parcel, flags)
        parcel.writeLong(duration)
        parcel.writeString(title)
        parcel.writeInt(order)
        parcel.writeString(type.name)
        parcel.writeString(name)
        parcel.writeString(previewPath)
        parcel.writeString(endDate)
        // A presence flag comes before the value so that null survives: null writes 0, and true
        // writes 1 then 1.
        when(isSharable) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if (isSharable) 1 else 0)
            }
        }
        parcel.writeInt(if (isTemplateStoryTitle) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static field that Parcelable unparcelling looks up.
     */
    companion object CREATOR : Parcelable.Creator<PeltedorItem> {
        override fun createFromParcel(parcel: Parcel): PeltedorItem {
            return PeltedorItem(parcel)
        }

        override fun newArray(size: Int): Array<PeltedorItem?> {
            return arrayOfNulls(size)
        }
    }
}
