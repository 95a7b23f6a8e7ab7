/*
 * kotlinx.serialization converter that writes a Gender constant as its lowercase name and reads it
 * back by uppercasing. Any text that matches no constant becomes NOT_KNOWN instead of raising an
 * error.
 */
package identity

import com.torrodex.login.data.model.Identity
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes gender as lowercase string.
 */
object GenderSerializer : KSerializer<Identity.Gender> {
    /**
     * A STRING primitive named "gender".
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("gender", PrimitiveKind.STRING)

    /**
     * NOT_KNOWN is written as "not_known".
     */
    override fun serialize(encoder: Encoder, value: Identity.Gender) {
        encoder.encodeString(
            value.name.lowercase()
        )
    }

    /**
     * "not_known" uppercases to NOT_KNOWN. Kotlin's uppercase() is locale-independent, so device
     * language does not change the match. Because Exception is caught, decoder failures also fall
     * back.
     */
    override fun deserialize(decoder: Decoder): Identity.Gender = try {
        Identity.Gender.valueOf(decoder.decodeString().uppercase())
    } catch (e: Exception) {
        // Fallback for a value we don't recognize
        Identity.Gender.NOT_KNOWN
    }
}
