/*
 * Stores an offline player by its UUID through the UUID extensions, and looks the player up with
 * Bukkit.getOfflinePlayer on load.
 */
package selratra.nbt

import net.minecraft.server.NBTTagCompound
import org.bukkit.Bukkit
import org.bukkit.OfflinePlayer

object OfflinePlayerAdapter : TagAdapter<OfflinePlayer> {

    override fun load(key: String, tag: NBTTagCompound): OfflinePlayer {
        return Bukkit.getOfflinePlayer(tag.getUUID(key))
    }

    override fun save(key: String, value: OfflinePlayer, tag: NBTTagCompound) {
        tag.setUUID(key, value.uniqueId)
    }

}
