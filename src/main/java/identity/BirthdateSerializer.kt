/*
 * kotlinx.serialization converter that turns a nullable Date into a "yyyy-MM-dd" string in GMT and
 * back. Each call takes a new SimpleDateFormat from DateFormatHolder, so no formatter is shared
 * between threads. Input that cannot be parsed becomes null instead of an error.
 */
package identity

import java.text.ParseException
import java.util.Date
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes birthdate following iso format.
 */
object BirthdateSerializer : KSerializer<Date?> {
    /**
     * Declared as a STRING primitive named "birthdate".
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("birthdate", PrimitiveKind.STRING)

    /**
     * A null date is written as an explicit null value.
     */
    override fun serialize(encoder: Encoder, value: Date?) {
        // Formatting in GMT keeps only the GMT calendar day, so an instant just past local
        // midnight east of GMT is written as the previous day.
        if (value != null) encoder.encodeString(DateFormatHolder.getDateFormat().format(value))
        else encoder.encodeNull()
    }

    /**
     * decodeString always yields a String, so null comes only from a ParseException in
     * parseBirthdate.
     */
    override fun deserialize(decoder: Decoder): Date? = decoder.decodeString().parseBirthdate()

    /**
     * DateFormat.parse(String) reads from the start of the text, so trailing characters after a
     * valid date do not cause a failure.
     */
    private fun String?.parseBirthdate(): Date? = this?.let {
        try {
            DateFormatHolder.getDateFormat().parse(it)
        } catch (e: ParseException) {
            null
        }
    }
}
