/*
 * Pairs a slot number with the item stack it holds, for serialization.
 */
package selratra

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.bukkit.inventory.ItemStack

/**
 * Encoding fails unless the serializers module provides a contextual ItemStack serializer.
 */
@Serializable
data class Slot(var slot: Int, @Contextual var item: ItemStack)
