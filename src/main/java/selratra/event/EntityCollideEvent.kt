/*
 * Pairs an entity with the entity it hit; world and type come only from the first entity, re-read
 * on each access.
 */
package selratra.event

import org.bukkit.World
import org.bukkit.entity.Entity
import org.bukkit.entity.EntityType
import selratra.EventBase

public open class EntityCollideEvent(public val entity: Entity, public val collided: Entity) : EventBase() {
    public val world: World
        get() = entity.getWorld()

    public val type: EntityType
        get() = entity.getType()
}
