package selratra

import net.minecraft.server.EnumParticle
import net.minecraft.server.PacketPlayOutWorldParticles
import org.bukkit.Location
import org.bukkit.entity.Player
import selratra.extensions.sendPacket

/**
 * A particle of the server's kind, shown to the players of the location's world or to one player.
 */
class Particle(val type: EnumParticle) {
    fun play(location: Location, amount: Int = 1, speed: Float = 0F, offsetX: Float = 0F, offsetY: Float = 0F, offsetZ: Float = 0F) =
        location.world.players.forEach { play(it, location, amount, speed, offsetX, offsetY, offsetZ) }

    fun play(player: Player, location: Location, amount: Int = 1, speed: Float = 0F, offsetX: Float = 0F, offsetY: Float = 0F, offsetZ: Float = 0F) =
        player.sendPacket(PacketPlayOutWorldParticles(type, location.x.toFloat(), location.y.toFloat(), location.z.toFloat(), offsetX, offsetY, offsetZ, speed, amount))
}
