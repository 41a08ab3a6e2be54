/*
 * Contract for a custom block: its state (info, position, block, world, tick count), load and save
 * against a CompoundTag, event callbacks, and an item whose NBT names the implementing class.
 */
package selratra.block

import net.minecraft.server.NBTTagCompound
import org.bukkit.World
import org.bukkit.block.Block
import org.bukkit.craftbukkit.inventory.CraftItemStack
import org.bukkit.entity.Entity
import org.bukkit.entity.Player
import org.bukkit.inventory.ItemStack
import selratra.extensions.handler
import selratra.interfaces.Localizable
import selratra.nbt.setClass
import selratra.serializer.tag.impl.CompoundTag

interface IBlock : Localizable {

    var info: BlockInfo

    var position: Long

    var block: Block

    var world: World

    var ticks: Int

    fun load(tag: CompoundTag)

    fun save(tag: CompoundTag)

    fun getItem(): ItemStack

    fun onRegister()

    fun onTick()

    fun onInteract(player: Player, click: Click)

    fun onBreak(player: Player)

    fun onPlace(player: Player, item: ItemStack)

    fun onMove(player: Player)

    fun onStep(entity: Entity)

    fun onJump(entity: Entity)

    fun onFall(entity: Entity)

    fun onCollide(entity: Entity)

    fun doPhysics()

    // Stores this block's class in the item's NBT tag.
    fun ItemStack.setCustomBlockPart(): ItemStack {
        val item = handler
        // Reuses an existing tag so other NBT keys survive, and only an untagged item gets a fresh
        // compound.
        val tag = item.tag ?: NBTTagCompound()
        // this@IBlock picks the block's runtime class, since plain this is the ItemStack inside
        // this extension.
        tag.setClass("BlockClass", this@IBlock.javaClass)
        item.tag = tag
        // Builds meta from the edited handle and sets it on this ItemStack, so the change shows on
        // the returned item.
        itemMeta = CraftItemStack.getItemMeta(item)
        return this
    }

}
