/*
 * Contract for reading and writing one typed value under a key of a compound.
 */
package selratra.nbt

import net.minecraft.server.NBTTagCompound

interface TagAdapter<T> {

    fun load(key: String, tag: NBTTagCompound): T

    fun save(key: String, value: T, tag: NBTTagCompound)

}
