/*
 * Stores a player by UUID string. load yields null when no online player has that UUID, while save
 * throws on a null player.
 */
package selratra.nbt

import net.minecraft.server.NBTTagCompound
import org.bukkit.Bukkit
import org.bukkit.entity.Player

object PlayerAdapter : TagAdapter<Player?> {

    override fun load(key: String, tag: NBTTagCompound): Player? {
        return Bukkit.getPlayer(tag.getUUID(key))
    }

    override fun save(key: String, value: Player?, tag: NBTTagCompound) {
        tag.setUUID(key, value!!.uniqueId)
    }

}
