package selratra.nbt

import net.minecraft.server.NBTTagCompound
import org.bukkit.craftbukkit.inventory.CraftItemStack
import org.bukkit.inventory.ItemStack
import selratra.extensions.handler

/**
 * Loads an item from nbt tag to item and saves item to nbt tag.
 */
object ItemAdapter : TagAdapter<ItemStack> {
    override fun load(key: String, tag: NBTTagCompound): ItemStack = extract(tag.getCompound(key))
    override fun save(key: String, value: ItemStack, tag: NBTTagCompound) {
        populate(key, value, tag)
    }

    /**
     * Populates the given compound with given [item] at given [key].
     */
    fun populate(key: String, item: ItemStack, tag: NBTTagCompound): NBTTagCompound = tag.apply {
        set(
            key, item.handler.save(
                NBTTagCompound()
            )
        )
    }

    /**
     * Extract an item stack from the given tag.
     */
    fun extract(tag: NBTTagCompound): ItemStack = CraftItemStack.asBukkitCopy(
        net.minecraft.server.ItemStack.createStack(tag)
    )
}
