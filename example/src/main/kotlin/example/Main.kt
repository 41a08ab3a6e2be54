package example

import java.io.File
import java.nio.file.Files
import org.bukkit.craftbukkit.CraftServer
import org.bukkit.event.block.Action
import org.bukkit.event.player.PlayerInteractEvent
import selratra.extensions.call

/**
 * Plays the server's part: loads the example plugin from its built folder, enables it, lets a player click,
 * runs 20 ticks, disables it, and prints what the player received.
 */
fun main() {
    val server = CraftServer()
    val world = server.addWorld("world", Files.createTempDirectory("world").toFile())
    val player = server.addPlayer("Alex", world)
    val plugin = server.pluginManager.loadPlugin(File("target/classes"))
    server.pluginManager.enablePlugin(plugin)
    PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR).call()
    server.tick(20)
    server.pluginManager.disablePlugin(plugin)
    player.messages.forEach { println("${player.name} received: $it") }
}
