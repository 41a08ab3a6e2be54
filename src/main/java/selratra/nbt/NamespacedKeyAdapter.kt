/*
 * Stores a NamespacedKey as the string from its toString and rebuilds it with NamespacedKey.from
 * on load.
 */
package selratra.nbt

import net.minecraft.server.NBTTagCompound
import selratra.NamespacedKey

object NamespacedKeyAdapter : TagAdapter<NamespacedKey> {

    override fun load(key: String, tag: NBTTagCompound): NamespacedKey {
        return NamespacedKey.from(tag.getString(key))
    }

    override fun save(key: String, value: NamespacedKey, tag: NBTTagCompound) {
        tag.setString(key, value.toString())
    }

}
