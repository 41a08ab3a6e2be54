package selratra.event

import org.bukkit.Location
import org.bukkit.World
import org.bukkit.block.Block
import org.bukkit.entity.Entity
import selratra.EventBase

/**
 * Bir varlığın bir bloğa çarpma durumunu ifade eder.
 *
 * @see EntityCollideEvent
 */
public data class EntityBlockCollideEvent(val entity: Entity, val block: Block) : EventBase() {
    public val world: World
        get() = entity.getWorld()

    public val location: Location
        get() = entity.getLocation()
}
