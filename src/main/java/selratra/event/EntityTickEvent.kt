/*
 * Tick event for one entity, built on CancellableEvent and left open so PlayerTickEvent can extend
 * it. World, location and type are read from the entity on every access.
 */
package selratra.event

import org.bukkit.Location
import org.bukkit.World
import org.bukkit.entity.Entity
import org.bukkit.entity.EntityType
import selratra.CancellableEvent

public open class EntityTickEvent(public val entity: Entity) : CancellableEvent() {
    public val world: World
        get() = entity.getWorld()

    public val location: Location
        get() = entity.getLocation()

    public val type: EntityType
        get() = entity.getType()
}
