/*
 * Passes the player as the entity, so inherited accessors describe the player.
 */
package selratra.event

import org.bukkit.entity.Player

public open class PlayerTickEvent(public val player: Player) : EntityTickEvent(player)
