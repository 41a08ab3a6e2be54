/*
 * Fills one inventory row with an item, leaving occupied slots alone unless replaces is true; the
 * Materials overload converts to an item first.
 */
package selratra.extensions

import org.bukkit.inventory.Inventory
import org.bukkit.inventory.ItemStack
import selratra.Materials
import selratra.toItem
import selratra.graphical.common.lastSlot
import selratra.graphical.common.startSlot

fun Inventory.hasItem(slot: Int): Boolean = getItem(slot) != null

fun Inventory.fillRow(row: Int, item: ItemStack, replaces: Boolean = false) {
	val start = startSlot(row)
	val last = lastSlot(row)
	// The loop includes lastSlot(row) itself.
	for (i in start..last) if (!hasItem(i) || replaces) setItem(i, item)
}

fun Inventory.fillRow(row: Int, material: Materials, replaces: Boolean = false) {
	fillRow(row, material.toItem(), replaces)
}
