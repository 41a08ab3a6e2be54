/*
 * Serializes a NamespacedKey as one string: toString writes namespace:key, and NamespacedKey.from
 * reads it back with both parts lowercased.
 */
package selratra

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NamespacedKeySerializer : KSerializer<NamespacedKey> {
    /**
     * Declared as a primitive STRING, so formats such as JSON write a plain string, not an object.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("NamespacedKey", PrimitiveKind.STRING)

    /**
     * A string with no colon fails inside from with an index error.
     */
    override fun deserialize(decoder: Decoder) =
            NamespacedKey.from(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: NamespacedKey) =
            encoder.encodeString(value.toString())
}
