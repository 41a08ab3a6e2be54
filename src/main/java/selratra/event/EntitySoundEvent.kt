/*
 * Adds an entity to a SoundEvent, passing the nullable sound, volume and pitch straight through.
 * World, location and type are read from the entity on each access.
 */
package selratra.event

import org.bukkit.Location
import org.bukkit.Sound
import org.bukkit.World
import org.bukkit.entity.Entity
import org.bukkit.entity.EntityType

public class EntitySoundEvent(public val entity: Entity, sound: Sound?, volume: Float, pitch: Float) : SoundEvent(sound, volume, pitch) {
    public val world: World
        get() = entity.getWorld()

    public val location: Location
        get() = entity.getLocation()

    public val type: EntityType
        get() = entity.getType()
}
