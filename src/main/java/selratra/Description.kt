/*
 * Wraps lore lines in a serializable value class and adds them to an ItemStack's lore or to a
 * plain string list, at the start, at the end, or at a chosen index.
 */
package selratra

import kotlinx.serialization.Serializable
import org.bukkit.inventory.ItemStack

@Serializable @JvmInline value class Description(val value: List<String>) {
    constructor(str: String) : this(str.lines())
}
/**
 * The item meta is taken out and its lore is extended, starting from an empty list if there is
 * none. The meta is then assigned back, because without that assignment the item would not change.
 */
fun ItemStack.describes(description: Description, atStart: Boolean) { itemMeta.apply { lore = (lore?.toMutableList() ?: mutableListOf()).apply { this.describes(description, atStart) } }.also { itemMeta = it } }
fun MutableList<String>.describes(description: Description, atStart: Boolean) { if (atStart) addAll(0, description.value) else addAll(description.value) }
fun ItemStack.describes(description: Description, index: Int = 0) { itemMeta.apply { lore = (lore?.toMutableList() ?: mutableListOf()).apply { this.describes(description, index) } }.also { itemMeta = it } }
/**
 * The index must be within 0..size, otherwise addAll throws IndexOutOfBoundsException.
 */
inline fun MutableList<String>.describes(description: Description, index: Int = 0) { addAll(index, description.value) }
inline operator fun MutableList<String>.plusAssign(description: Description) { addAll(description.value) }
