/*
 * Sets the contract for a custom entity. It exposes the entity's location and its Bukkit entity
 * view. It has callbacks for spawn, death, interaction, damage, jumping, falling, ticking and
 * collision. It has add and clear methods for two kinds of pathfinding goals, ordinary and target.
 * It has NBT save and load.
 */
package selratra.entity

import net.minecraft.server.NBTTagCompound
import net.minecraft.server.PacketPlayInUseEntity
import net.minecraft.server.PathfinderGoal
import org.bukkit.Location
import org.bukkit.block.Block
import org.bukkit.entity.Player
import org.bukkit.event.entity.EntityDamageEvent

interface IEntity {
    val location: Location
    val entity: org.bukkit.entity.Entity

    fun onSpawn()
    fun onDie()
    /**
     * This overload carries the player involved, unlike the one with no parameters.
     */
    fun onDie(player: Player)
    fun onInteract(player: Player, action: PacketPlayInUseEntity.EnumEntityUseAction): Boolean
    fun onDamage(source: EntityDamageEvent.DamageCause, damage: Double): Boolean
    /**
     * This overload also carries the entity that caused the damage.
     */
    fun onDamage(entity: org.bukkit.entity.Entity, source: EntityDamageEvent.DamageCause, damage: Double): Boolean
    fun onJump(block: Block): Boolean
    fun onPostJump(block: Block)
    fun onFall(block: Block, height: Float)
    fun onTick()
    fun onCollide(entity: org.bukkit.entity.Entity)
    fun addBehavior(priority: Int, behavior: PathfinderGoal)
    /**
     * Target goals are passed separately from ordinary behaviours and have their own clear method.
     */
    fun addTargetBehavior(priority: Int, behavior: PathfinderGoal)
    fun clearBehaviors()
    fun clearTargetBehaviors()
    /**
     * Implementations should have load read the same tag keys that save writes.
     */
    fun save(tag: NBTTagCompound)
    fun load(tag: NBTTagCompound)
}
