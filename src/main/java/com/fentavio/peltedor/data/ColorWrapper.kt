/*
 * Wraps a color int so it can travel through an Android Parcel as one int and through
 * kotlinx.serialization as one string. The companion object is both the serializer named in the
 * annotation and the holder of CREATOR.
 */
package com.fentavio.peltedor.data

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import v7.toColorString

@Serializable(with = ColorWrapper.ColorWrapperSerializer::class)
data class ColorWrapper(
    val color: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Exactly one int is written, and ColorWrapperCreator reads exactly one back, so
        // containing types can read wrappers inline.
        out.writeInt(color)
    }

    class ColorWrapperCreator : Parcelable.Creator<ColorWrapper> {
        override fun createFromParcel(parcel: Parcel): ColorWrapper {
            return ColorWrapper(parcel.readInt())
        }

        override fun newArray(size: Int): Array<ColorWrapper?> {
            return arrayOfNulls(size)
        }
    }

    // Serializes the color as a string and reads it back with Color.parseColor
    companion object ColorWrapperSerializer : KSerializer<ColorWrapper> {
        @JvmField
        val CREATOR: Parcelable.Creator<ColorWrapper> = ColorWrapperCreator()

        /**
         * A STRING primitive descriptor makes the color appear as a bare string in JSON rather
         * than as an object with a color field.
         */
        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ColorWrapper", PrimitiveKind.STRING)

        override fun serialize(encoder: Encoder, value: ColorWrapper) {
            encoder.encodeString(value.color.toColorString())
        }

        override fun deserialize(decoder: Decoder): ColorWrapper {
            val color = decoder.decodeString()
            // Color.parseColor throws IllegalArgumentException for a string it cannot read, so one
            // malformed color fails the whole decode.
            return ColorWrapper(Color.parseColor(color))
        }
    }
}
