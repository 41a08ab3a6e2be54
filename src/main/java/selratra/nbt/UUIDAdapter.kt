/*
 * Stores a UUID as its string form. load throws IllegalArgumentException if the stored string is
 * not a UUID.
 */
package selratra.nbt

import java.util.UUID
import net.minecraft.server.NBTTagCompound

object UUIDAdapter : TagAdapter<UUID> {

    override fun load(key: String, tag: NBTTagCompound): UUID {
        return UUID.fromString(tag.getString(key))
    }

    override fun save(key: String, value: UUID, tag: NBTTagCompound) {
        tag.setString(key, value.toString())
    }

}
