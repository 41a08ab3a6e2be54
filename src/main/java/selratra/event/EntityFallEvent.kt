/*
 * Event for an entity and a block it fell onto. Location and material come from the block, and
 * world and type from the entity, each recomputed per read. Height is a var, so listeners can
 * change it.
 */
package selratra.event

import org.bukkit.Location
import org.bukkit.World
import org.bukkit.block.Block
import org.bukkit.entity.Entity
import org.bukkit.entity.EntityType
import selratra.EventBase
import selratra.Materials
import selratra.material

public open class EntityFallEvent(public val entity: Entity, public val block: Block, public var height: Float) : EventBase() {
    public val location: Location
        get() = block.location

    public val world: World
        get() = entity.getWorld()

    public val material: Materials
        get() = block.material

    public val type: EntityType
        get() = entity.getType()
}
