/*
 * Holds a Storage value for each location, and adds no save or load step of its own.
 */
package selratra

import org.bukkit.Location
import selratra.cache.Cache

object LocationSessionStorage : Cache<Location, Storage>()
