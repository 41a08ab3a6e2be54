package selratra.nbt

import net.minecraft.server.NBTTagCompound
import net.minecraft.server.NBTTagList
import org.bukkit.Bukkit
import org.bukkit.inventory.Inventory
import selratra.Slot

/**
 * Loads an inventory from nbt tag and saves inventory to nbt tag.
 */
object InventoryAdapter : TagAdapter<Inventory> {

    override fun load(key: String, tag: NBTTagCompound): Inventory = tag.getCompound(key).let { compound ->
        Bukkit.createInventory(null, compound.getByte("Size") * 9, compound.getString("Title"))
            .also { extract(it, compound) }
    }

    override fun save(key: String, value: Inventory, tag: NBTTagCompound) {
        val compound = NBTTagCompound()
        compound.setString("Title", value.title)
        compound.setByte("Size", (value.size / 9).toByte())
        compound.set("Items", populate(value))
        tag[key] = compound
    }

    /**
     * Extracts items from nbt tag and injects them to the given inventory.
     */
    fun extract(inventory: Inventory, tag: NBTTagCompound) = tag.getList("Items", 10)
        .mapNotNull { it as? NBTTagCompound }
        .forEach { item -> item.getSlot("SlotType").apply { inventory.setItem(slot, this.item) } }

    /**
     * Populates a list from the given inventory. Each item inside is turned to a [NBTTagCompound].
     */
    fun populate(inventory: Inventory): NBTTagList {
        val list = NBTTagList()

        for (i in 0 until inventory.size) {
            val item = inventory.getItem(i) ?: continue
            list.add(NBTTagCompound().apply { setSlot("SlotType", Slot(i, item)) })
        }

        return list
    }
}
