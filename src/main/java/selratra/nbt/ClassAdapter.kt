/*
 * Saves a Class as its name string under the key; load resolves that name through classOf.
 */
package selratra.nbt

import net.minecraft.server.NBTTagCompound
import selratra.classOf

object ClassAdapter : TagAdapter<Class<*>> {
    override fun load(key: String, tag: NBTTagCompound): Class<*> = classOf(tag.getString(key))
    override fun save(key: String, value: Class<*>, tag: NBTTagCompound) = tag.setString(key, value.name)
}
