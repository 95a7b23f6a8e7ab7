// Stand-in for the stories SDK's story type (the SDK is renamed to com.fentavio.peltedor, so no
// served artifact can satisfy it): only the type the code names. The deserializer reads the type
// by its name, the form the item's parcel also uses.
package com.fentavio.peltedor

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class StoryType {
    Ad;

    object StoryTypeDeserializer : KSerializer<StoryType> {
        override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor("StoryType", PrimitiveKind.STRING)

        override fun serialize(encoder: Encoder, value: StoryType) {
            encoder.encodeString(value.name)
        }

        override fun deserialize(decoder: Decoder): StoryType = valueOf(decoder.decodeString())
    }
}
