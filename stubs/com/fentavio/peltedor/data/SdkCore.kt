// Stand-in for the stories SDK's button layer (the SDK is renamed to com.fentavio.peltedor and this
// class shrunk to SdkCore, so no served artifact can satisfy it): the text, colors, size steps,
// shape and placement of a story's action button, and its icon key, which template data may fill with
// the text. It travels in a parcel field by field (the icon key last).
package com.fentavio.peltedor.data

import android.os.Parcel
import android.os.Parcelable

class SdkCore(
    var text: String,
    val textColor: ColorWrapper,
    val backgroundColor: ColorWrapper,
    val borderColor: ColorWrapper,
    val buttonColor: Int,
    val isBold: Boolean,
    val textSizeMultiplier: Int,
    val borderWidthMultiplier: Int,
    val cornerRadiusPercent: Float,
    val gravityIndex: Int,
    val rotation: Float,
    val widthPercent: Float?,
    val heightPercent: Float?,
    var iconKey: String? = null
) : StoryComponent2() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        textColor.writeToParcel(dest, flags)
        backgroundColor.writeToParcel(dest, flags)
        borderColor.writeToParcel(dest, flags)
        dest.writeInt(buttonColor)
        dest.writeInt(if (isBold) 1 else 0)
        dest.writeInt(textSizeMultiplier)
        dest.writeInt(borderWidthMultiplier)
        dest.writeFloat(cornerRadiusPercent)
        dest.writeInt(gravityIndex)
        dest.writeFloat(rotation)
        dest.writeValue(widthPercent)
        dest.writeValue(heightPercent)
        dest.writeString(iconKey)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SdkCore> {
            @Suppress("DEPRECATION")
            override fun createFromParcel(parcel: Parcel): SdkCore = SdkCore(
                parcel.readString()!!,
                ColorWrapper.CREATOR.createFromParcel(parcel),
                ColorWrapper.CREATOR.createFromParcel(parcel),
                ColorWrapper.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readValue(Float::class.java.classLoader) as Float?,
                parcel.readValue(Float::class.java.classLoader) as Float?,
                parcel.readString()
            )

            override fun newArray(size: Int): Array<SdkCore?> = arrayOfNulls(size)
        }
    }
}
