/*
 * Extensions that make an ItemStack from a material, and that read or set the material of a block
 * or item through its type property.
 */
package selratra

import org.bukkit.block.Block
import org.bukkit.inventory.ItemStack

fun Materials.toItem(amount: Int = 1) = ItemStack(this, amount)

val Block.material: Materials get() = type

fun Block.setMaterial(material: Materials) { type = material }

fun ItemStack.setMaterial(material: Materials) { type = material }
