/*
 * Base IBlock implementation that gives load, save and every event callback an empty body and sets
 * default state, so a concrete block overrides only the hooks it needs; getItem is the one member
 * with real behaviour.
 */
package selratra.block

import org.bukkit.Location
import org.bukkit.World
import org.bukkit.block.Block
import org.bukkit.entity.Entity
import org.bukkit.entity.Player
import org.bukkit.inventory.ItemStack
import selratra.extensions.newItem
import selratra.material
import selratra.serializer.tag.impl.CompoundTag

abstract class AbstractBlock : IBlock {

    override var position: Long = 0L

    override var ticks: Int = 0

    /**
     * The lateinit block, location and world must be assigned before use, since reading them
     * earlier throws UninitializedPropertyAccessException.
     */
    override lateinit var block: Block

    override lateinit var location: Location

    override lateinit var world: World

    override var info: BlockInfo = BlockInfo()

    override fun load(tag: CompoundTag) {
    }

    override fun save(tag: CompoundTag) {
    }

    override fun getItem(): ItemStack {
        // Needs block to be set: builds an item of the block's material, then records this block's
        // class on it.
        return newItem(block.material).setCustomBlockPart()
    }

    override fun onRegister() {
    }

    override fun onTick() {
    }

    override fun onInteract(player: Player, click: Click) {
    }

    override fun onBreak(player: Player) {
    }

    override fun onPlace(player: Player, item: ItemStack) {
    }

    override fun onMove(player: Player) {
    }

    override fun onStep(entity: Entity) {
    }

    override fun onJump(entity: Entity) {
    }

    override fun onFall(entity: Entity) {
    }

    override fun onCollide(entity: Entity) {
    }

    override fun doPhysics() {
    }
}
