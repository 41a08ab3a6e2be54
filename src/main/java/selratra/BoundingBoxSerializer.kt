/*
 * Serializes a BoundingBox as one primitive string, using toString to encode it and
 * BoundingBox.from to decode it, so a box round-trips as a single value.
 */
package selratra

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BoundingBoxSerializer : KSerializer<BoundingBox> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("BoundingBox", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): BoundingBox {
        // Malformed strings make from throw, so decoding fails with the same exceptions.
        return BoundingBox.from(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: BoundingBox) {
        encoder.encodeString(value.toString())
    }
}
