/*
 * Encodes a box as a single string primitive using its toString form, and decodes it through
 * StructureBox.from, so a box appears as "world:0:64:0:9:70:9" in the output.
 */
package selratra

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StructureBoxSerializer : KSerializer<StructureBox> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("StructureBox", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder) = StructureBox.from(decoder.decodeString())
    override fun serialize(encoder: Encoder, value: StructureBox) = encoder.encodeString(value.toString())
}
