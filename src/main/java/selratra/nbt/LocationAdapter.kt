/*
 * Stores a location as a single string under the key, converting with the stringify and location
 * helpers, both called with true.
 */
package selratra.nbt

import net.minecraft.server.NBTTagCompound
import org.bukkit.Location
import selratra.extensions.location
import selratra.extensions.stringify

object LocationAdapter : TagAdapter<Location> {

    override fun load(key: String, tag: NBTTagCompound): Location {
        return location(tag.getString(key), true)
    }

    override fun save(key: String, value: Location, tag: NBTTagCompound) {
        tag.setString(key, value.stringify(true))
    }
}
