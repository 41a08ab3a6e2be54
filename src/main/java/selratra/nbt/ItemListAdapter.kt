/*
 * Stores a list of item stacks under one key as an NBT list with one compound per item, each
 * handled by ItemAdapter under the key "ItemStack". save fills the list through populate, and load
 * reads it back through extract.
 */
package selratra.nbt

import net.minecraft.server.NBTTagCompound
import net.minecraft.server.NBTTagList
import org.bukkit.inventory.ItemStack

object ItemListAdapter : TagAdapter<MutableList<ItemStack>> {

    override fun load(key: String, tag: NBTTagCompound): MutableList<ItemStack> {
        // 10 is the NBT type id of compound tags
        val list = tag.getList(key, 10)

        return extract(list, mutableListOf())
    }

    override fun save(key: String, value: MutableList<ItemStack>, tag: NBTTagCompound) {
        tag[key] = populate(NBTTagList(), value)
    }

    fun populate(list: NBTTagList, items: List<ItemStack>): NBTTagList {
        items.forEach { list.add(ItemAdapter.populate("ItemStack", it, NBTTagCompound())) }
        return list
    }

    /**
     * Appends into the caller's list and returns that same list; entries that are not compounds
     * are skipped.
     */
    fun extract(from: NBTTagList, to: MutableList<ItemStack>): MutableList<ItemStack> {
        for (compound in from) {
            if (compound !is NBTTagCompound) continue
            to.add(ItemAdapter.load("ItemStack", compound))
        }

        return to
    }

}
