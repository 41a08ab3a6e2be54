/*
 * Stores a Coordinate as its toString text under the key; loading parses that text back with
 * Coordinate.from.
 */
package selratra.nbt

import net.minecraft.server.NBTTagCompound
import selratra.Coordinate

object CoordinateAdapter : TagAdapter<Coordinate> {
    override fun load(key: String, tag: NBTTagCompound): Coordinate = Coordinate.from(tag.getString(key))
    override fun save(key: String, value: Coordinate, tag: NBTTagCompound) = tag.setString(key, value.toString())
}
