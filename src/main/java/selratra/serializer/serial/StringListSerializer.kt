/*
 * kotlinx serializer that stores a list of lines as a single JSON string.
 */
package selratra.serializer.serial

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Keeps a list of lines as one string, joined by line breaks.
 */
object StringListSerializer : KSerializer<List<String>> {
    override val descriptor = PrimitiveSerialDescriptor("StringList", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value: List<String>) = encoder.encodeString(value.joinToString("\n"))
    /**
     * lines() splits on \n, \r\n and \r: ["a", "b"] comes back intact, while an empty list is
     * written as "" and read back as [""].
     */
    override fun deserialize(decoder: Decoder) = decoder.decodeString().lines()
}
