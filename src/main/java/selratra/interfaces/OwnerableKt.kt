/*
 * Adds Bukkit player lookups and ownership checks to any Ownerable, all built on reading or
 * writing its ownerId.
 */
package selratra.interfaces

import java.util.UUID

import org.bukkit.Bukkit
import org.bukkit.OfflinePlayer
import org.bukkit.entity.Player

public val Ownerable.ownerName: String
    get(): String = offlineOwner.name

/**
 * The getter returns null while the owner is offline, and the setter throws if it is given null.
 */
public inline var Ownerable.owner: Player?
    get() = Bukkit.getPlayer(ownerId)
    set(value) { ownerId = value!!.uniqueId }

public inline var Ownerable.offlineOwner: OfflinePlayer
    get() = Bukkit.getOfflinePlayer(ownerId)
    set(value) { ownerId = value.uniqueId }

public inline fun Ownerable.isOwner(player: OfflinePlayer): Boolean = ownerId == player.uniqueId

public inline fun Ownerable.isOwner(id: UUID): Boolean = ownerId == id
