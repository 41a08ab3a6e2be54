/*
 * Stores a Slot as a nested compound under the key, holding the index as the byte "Slot" and the
 * item under "Item" via the item extensions.
 */
package selratra.nbt

import net.minecraft.server.NBTTagCompound
import selratra.Slot

object SlotAdapter : TagAdapter<Slot> {

    override fun load(key: String, tag: NBTTagCompound): Slot {
        val compound = tag.getCompound(key)

        val slot = compound.getByte("Slot").toInt()
        val item = compound.getItem("Item")

        return Slot(slot, item)
    }

    override fun save(key: String, value: Slot, tag: NBTTagCompound) {
        val compound = NBTTagCompound()

        // The index must fit in a byte: 200 would be stored as -56 and read back as -56.
        compound.setByte("Slot", value.slot.toByte())
        compound.setItem("Item", value.item)

        tag[key] = compound
    }

}
