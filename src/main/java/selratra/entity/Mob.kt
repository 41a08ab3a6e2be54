/*
 * Runtime-retained annotation that gives Entities.register the name and Bukkit entity type for a
 * class.
 */
package selratra.entity

import org.bukkit.entity.EntityType

@Retention(AnnotationRetention.RUNTIME)
annotation class Mob(val type: EntityType, val name: String)
