/*
 * Carries a player and a packet; packet is a var so listeners can swap it.
 */
package selratra.event

import net.minecraft.server.Packet
import org.bukkit.entity.Player
import selratra.CancellableEvent

public open class PacketSendEvent(public val player: Player, public var packet: Packet<*>) : CancellableEvent()
