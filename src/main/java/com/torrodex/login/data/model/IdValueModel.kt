/*
 * Holds an id and value string pair that can travel both inside an Android Parcel and through
 * kotlinx.serialization. The parcel path writes and reads the two strings in a fixed order, id
 * then value. The serializer describes two optional elements at indices 0 and 1. Its serialize
 * delegates to writeSelf, which leaves out elements still equal to the empty default unless the
 * format asks for defaults. Its deserialize puts the empty string back for any element that is
 * absent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the hand-written serializer uses the plugin's internal descriptor
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.torrodex.login.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@Serializable(with = IdValueModel.IdValueModelSerializer::class)
class IdValueModel(
    private val id: String = "",
    private val value: String = ""
) : Parcelable {
    /**
     * Returns 0 because the parcel carries only two strings and no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Equality compares both id and value, the same two fields hashCode combines, so equal
     * instances always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdValueModel) return false

        if (id != other.id) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Uses the usual 31-multiplier mix; for example, an id hash of 3 and a value hash of 5
        // give 31*3+5 = 98.
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "IdValueModel(id=$id, value=$value)"
    }

    /**
     * The write order must match createFromParcel, which reads id first and value second; swapping
     * these writes would swap the fields on the receiving side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeString(this.value.toString())
    }

    class ParcelCreator : android.os.Parcelable.Creator<IdValueModel> {
        override fun createFromParcel(parcel: Parcel) =
            IdValueModel(
                id = parcel.readString()!!,
                value = parcel.readString()!!
            )

        override fun newArray(size: Int) = arrayOfNulls<IdValueModel>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<IdValueModel> = ParcelCreator()

        // Fields still holding their default value are only written when the format asks for defaults.
        @JvmStatic
        fun writeSelf(
            self: IdValueModel,
            output: CompositeEncoder,
            serialDesc: SerialDescriptor
        ) {
            // For example, a non-empty id is always written, while an empty id is dropped from the
            // output unless the format requests defaults.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || self.id != "") {
                output.encodeStringElement(
                    serialDesc,
                    0,
                    self.id
                )
            }
            if (output.shouldEncodeElementDefault(serialDesc, 1) || self.value != "") {
                output.encodeStringElement(
                    serialDesc,
                    1,
                    self.value
                )
            }
        }
    }

    object IdValueModelSerializer : GeneratedSerializer<IdValueModel> {
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.torrodex.login.data.model.IdValueModel", this, 2).apply {
                addElement("id", true)
                addElement("value", true)
            }

        override fun deserialize(decoder: Decoder): IdValueModel {
            val descriptor = this.descriptor
            val input = decoder.beginStructure(descriptor)
            var id: String? = null
            var value: String? = null

            // The decoder picks sequential mode when it will supply every element in index order,
            // so both are read directly without asking for indices.
            if (input.decodeSequentially()) {
                id = input.decodeStringElement(descriptor, 0)
                value = input.decodeStringElement(descriptor, 1)
            } else {
                var done = false
                while (!done) {
                    // Elements can arrive in any order or be absent. Any index other than -1, 0 or
                    // 1 raises UnknownFieldException.
                    when (val elementId = input.decodeElementIndex(descriptor)) {
                        -1 -> done = true
                        0 -> {
                            id = input.decodeStringElement(descriptor, 0)
                        }
                        1 -> {
                            value = input.decodeStringElement(descriptor, 1)
                        }
                        else -> throw UnknownFieldException(elementId)
                    }
                }
            }

            // endStructure closes the object in the decoder after all elements are read and before
            // the model is built.
            input.endStructure(descriptor)
            // Absent elements are still null here and become empty strings; for example, input
            // holding only id yields value "".
            return IdValueModel(
                id = id ?: "",
                value = value ?: ""
            )
        }

        override fun serialize(encoder: Encoder, value: IdValueModel) {
            val descriptor = this.descriptor
            val output = encoder.beginStructure(descriptor)
            IdValueModel.writeSelf(value, output, descriptor)
            output.endStructure(descriptor)
        }

        override fun typeParametersSerializers(): Array<KSerializer<*>> {
            return super.typeParametersSerializers()
        }

        /**
         * One StringSerializer per element, listed in index order to line up with the descriptor.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            StringSerializer,
            StringSerializer
        )
    }
}
