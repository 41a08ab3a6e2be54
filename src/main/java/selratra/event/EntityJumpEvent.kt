/*
 * Jump event built on CancellableEvent for an entity and a block. Location and material are taken
 * from the block, and world and type from the entity, all recomputed on each read.
 */
package selratra.event

import org.bukkit.Location
import org.bukkit.World
import org.bukkit.block.Block
import org.bukkit.entity.Entity
import org.bukkit.entity.EntityType
import selratra.CancellableEvent
import selratra.Materials
import selratra.material

public open class EntityJumpEvent(public val entity: Entity, public val block: Block) : CancellableEvent() {
    public val world: World
        get() = entity.world

    public val location: Location
        get() = block.location

    public val type: EntityType
        get() = entity.type

    public val material: Materials
        get() = block.material
}
