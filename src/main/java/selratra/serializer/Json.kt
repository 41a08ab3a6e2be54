/*
 * Builds the shared Json instance. Its module registers contextual serializers, used for
 * properties marked @Contextual or types looked up through this module, so a Location or an
 * ItemStack becomes a single JSON string instead of an object.
 */
package selratra.serializer

import java.io.ByteArrayOutputStream
import java.util.Base64
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import net.minecraft.server.NBTTagCompound
import org.bukkit.Location
import org.bukkit.inventory.ItemStack
import selratra.extensions.location
import selratra.extensions.stringify
import selratra.nbt.ItemAdapter
import selratra.nbt.Tags

/**
 * The library's Json: locations as their full text form, items as Base64 of their compressed NBT.
 */
val json = Json {
    serializersModule = SerializersModule {
        contextual(Location::class, LocationSerializer)
        contextual(ItemStack::class, ItemStackSerializer)
    }
}

private object LocationSerializer : KSerializer<Location> {
    /**
     * A primitive string descriptor makes the encoded value a plain JSON string.
     */
    override val descriptor = PrimitiveSerialDescriptor("Location", PrimitiveKind.STRING)
    /**
     * The same true flag is passed to stringify and location, so the written form is the one read
     * back.
     */
    override fun serialize(encoder: Encoder, value: Location) = encoder.encodeString(value.stringify(true))
    override fun deserialize(decoder: Decoder) = location(decoder.decodeString(), true)
}

private object ItemStackSerializer : KSerializer<ItemStack> {
    override val descriptor = PrimitiveSerialDescriptor("ItemStack", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: ItemStack) {
        // The item's NBT goes under the key "Item" into an in-memory buffer; deserialize reads it
        // back under that same key.
        val bytes = ByteArrayOutputStream().also { Tags.save(ItemAdapter.populate("Item", value, NBTTagCompound()), it) }
        encoder.encodeString(Base64.getEncoder().encodeToString(bytes.toByteArray()))
    }

    override fun deserialize(decoder: Decoder) =
        ItemAdapter.load("Item", Tags.load(Base64.getDecoder().decode(decoder.decodeString()).inputStream()))
}
