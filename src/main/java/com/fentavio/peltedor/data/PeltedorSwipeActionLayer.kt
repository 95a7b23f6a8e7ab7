/*
 * Holds a swipe action layer's button text, text and icon colors, optional outlink, and bold and
 * italic flags. The same fields move through JSON under snake_case names and through a Parcel in a
 * fixed order, with each color handed to ColorWrapper.
 */
package com.fentavio.peltedor.data

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If text_color or icon_color is missing from the JSON, it decodes as white, and a missing outlink
 * decodes as null.
 */
@Serializable
data class PeltedorSwipeActionLayer(
    @SerialName("button_text") var buttonText: String,
    @SerialName("text_color") val textColor: ColorWrapper = ColorWrapper(color = Color.WHITE),
    @SerialName("icon_color") val iconColor: ColorWrapper = ColorWrapper(color = Color.WHITE),
    @SerialName("outlink") var actionUrl: String? = null,
    @SerialName("is_bold") val isBold: Boolean = false,
    @SerialName("is_italic") val isItalic: Boolean = false
) : StoryComponent2() {
    /**
     * The write order here must match the read order in PeltedorSwipeActionLayerCreator. Changing
     * one without the other shifts every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(buttonText)
        textColor.writeToParcel(out, flags)
        iconColor.writeToParcel(out, flags)
        // actionUrl may be null; writeString records the null, and readString returns it.
        out.writeString(actionUrl)
        // Flags are written as 1 or 0 and read back as != 0, so any nonzero int counts as true.
        out.writeInt(if (isBold) 1 else 0)
        out.writeInt(if (isItalic) 1 else 0)
    }

    class PeltedorSwipeActionLayerCreator : Parcelable.Creator<PeltedorSwipeActionLayer> {
        override fun createFromParcel(parcel: Parcel): PeltedorSwipeActionLayer {
            // readString()!! throws if the first slot holds null, which writeToParcel never writes
            // because buttonText is non-null.
            return PeltedorSwipeActionLayer(
                parcel.readString()!!,
                ColorWrapper.CREATOR.createFromParcel(parcel),
                ColorWrapper.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PeltedorSwipeActionLayer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PeltedorSwipeActionLayer> = PeltedorSwipeActionLayerCreator()
    }
}
