/*
 * Creates, positions, spawns and registers custom server entity classes, using reified type
 * parameters so callers pass only the class. spawn calls create(Location), which calls
 * create(World) and then sets the position. register reads the class's Mob annotation and writes
 * its name and type id into three EntityTypes maps.
 */
package selratra.entity

import net.minecraft.server.Entity
import net.minecraft.server.EntityTypes
import net.minecraft.server.World
import org.bukkit.Location
import org.bukkit.craftbukkit.CraftWorld
import kotlin.reflect.full.findAnnotation

object Entities {
    /**
     * The constructor is found by reflection, so every entity class used here must declare a
     * constructor taking exactly one World.
     */
    inline fun <reified T : Entity> create(world: World): T {
        return T::class.java.getDeclaredConstructor(World::class.java).newInstance(world)
            ?: throw IllegalStateException("Cannot create instance for entity ${T::class}, because no constructor with ${World::class} has found")
    }

    inline fun <reified T : Entity> create(location: Location): T {
        // Assumes the Bukkit world is a CraftWorld, whose handle is the server-side World that the
        // constructor needs.
        return create<T>((location.world as CraftWorld).handle).apply {
            setPosition(location.x, location.y, location.z)
        }
    }

    inline fun <reified T : Entity> spawn(location: Location, force: Boolean = false): T {
        // The position is already set by create(Location) before spawnInWorld runs.
        return create<T>(location).apply { spawnInWorld(force) }
    }

    inline fun <reified T : Entity> register() {
        // Mob has runtime retention, so findAnnotation can see it here; a class without it is
        // rejected.
        val mob = T::class.findAnnotation<Mob>() ?: throw IllegalStateException("The entity class ${T::class} is not annoted with ${Mob::class}")
        (T::class.java).apply {
            // Calling register again for the same class or name overwrites the earlier entries.
            EntityTypes.c[mob.name] = this
            EntityTypes.d[this] = mob.name
            EntityTypes.f[this] = mob.type.typeId.toInt()
        }
    }
}
