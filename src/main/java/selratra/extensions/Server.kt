/*
 * Exposes the Bukkit server's global state as top-level properties and functions, so callers reach
 * players, worlds, plugins and the console without naming Bukkit. Each property getter calls
 * Bukkit again on every read, so values reflect the server at that moment and nothing is cached
 * here. Console logging, command dispatch and plugin checks all go through the console sender, and
 * location parsing turns colon-separated strings into Bukkit locations.
 */
package selratra.extensions

import java.io.File
import java.util.UUID
import org.bukkit.Bukkit
import org.bukkit.Location
import org.bukkit.OfflinePlayer
import org.bukkit.Server
import org.bukkit.World
import org.bukkit.command.ConsoleCommandSender
import org.bukkit.entity.Player
import org.bukkit.event.inventory.InventoryType
import org.bukkit.inventory.Inventory
import org.bukkit.inventory.InventoryHolder
import org.bukkit.plugin.Plugin
import org.bukkit.plugin.PluginManager
import org.bukkit.plugin.ServicesManager
import org.bukkit.plugin.messaging.Messenger
import org.bukkit.scheduler.BukkitScheduler

val server: Server get() = Bukkit.getServer()
val onlinePlayers: Collection<Player> get() = Bukkit.getOnlinePlayers()
val offlinePlayers: Array<OfflinePlayer> get() = Bukkit.getOfflinePlayers()
val bannedPlayers: Set<OfflinePlayer> get() = Bukkit.getBannedPlayers()
val worlds: List<World> get() = Bukkit.getWorlds()
val console: ConsoleCommandSender get() = Bukkit.getConsoleSender()
val serverIp: String get() = Bukkit.getIp()
val version: String get() = Bukkit.getVersion()
val bukkitVersion: String get() = Bukkit.getBukkitVersion()
/**
 * Reading asks the server whether the whitelist is on; assigning passes the value straight to
 * Bukkit.setWhitelist.
 */
var whitelist: Boolean get() = Bukkit.hasWhitelist()
	set(value) { Bukkit.setWhitelist(value) }
val motd: String get() = Bukkit.getMotd()
val pluginManager: PluginManager get() = Bukkit.getPluginManager()
val messenger: Messenger get() = Bukkit.getMessenger()
val servicesManager: ServicesManager get() = Bukkit.getServicesManager()
val serverName: String get() = Bukkit.getServerName()
val scheduler: BukkitScheduler get() = Bukkit.getScheduler()
val plugins: Array<Plugin> get() = pluginManager.plugins
val isPrimaryThread get() = Bukkit.isPrimaryThread()
fun dispatchCommand(command: String) = Bukkit.dispatchCommand(console, command)
fun dispatchCommands(commands: Iterable<String>)
{
	// Runs every command through the console, one after another in the iterable's order.
	commands.forEach(::dispatchCommand)
}
fun log(message: Any) = console.sendMessage("§f$message")
fun logError(message: Any) = console.sendMessage("§cERROR §7- §f$message")
fun logWarning(message: Any) = console.sendMessage("§eWARNING §7- §f$message")
fun broadcast(message: Any) = Bukkit.broadcastMessage("$message")
fun broadcast(message: Any, permission: String) = Bukkit.broadcast("$message", permission)
fun broadcast(message: Any, filter: Player.() -> Boolean)
{
	// The filter runs with each online player as its receiver; only players for which it returns
	// true receive the message.
	onlinePlayers.filter(filter).forEach { it.sendMessage("$message") }
}
fun isPluginEnabled(plugin: Plugin) = pluginManager.isPluginEnabled(plugin)
fun isPluginEnabled(plugin: String) = pluginManager.isPluginEnabled(plugin)
/**
 * Returns true when the plugin is enabled; otherwise it writes the given message as a console
 * error and returns false.
 */
fun checkPluginEnabled(plugin: Plugin, message: String) = if (isPluginEnabled(plugin)) true else { logError(message); false }
fun checkPluginEnabled(plugin: String, message: String) = if (isPluginEnabled(plugin)) true else { logError(message); false }
fun plugin(name: String): Plugin = pluginManager.getPlugin(name)
@JvmName("pluginOf")
fun <T: Plugin> pluginOf(name: String): T
{
	val plugin: Plugin = pluginManager.getPlugin(name)
	// Because of type erasure this cast is unchecked, so a wrong T surfaces only where the caller
	// uses the result as that type.
	@Suppress("UNCHECKED_CAST")
	return plugin as T
}
fun loadPlugins(directory: File): Array<Plugin> = pluginManager.loadPlugins(directory)
fun loadPlugin(file: File): Plugin = pluginManager.loadPlugin(file)
/**
 * Any Exception thrown while loading turns into null, not only one specific kind.
 */
fun loadPluginOrNull(file: File): Plugin? = try { pluginManager.loadPlugin(file) } catch (ex: Exception) { null }
fun player(id: UUID): Player? = Bukkit.getPlayer(id)
fun player(name: String): Player? = Bukkit.getPlayer(name)
fun offlinePlayer(id: UUID): OfflinePlayer = Bukkit.getOfflinePlayer(id)
fun offlinePlayer(name: String): OfflinePlayer = Bukkit.getOfflinePlayer(name)
fun world(id: UUID): World = Bukkit.getWorld(id)
fun world(name: String): World = Bukkit.getWorld(name)
fun location(str: String, fully: Boolean = false) = if (fully) fullLocation(str) else simpleLocation(str)
fun simpleLocation(str: String): Location
{
	// Expects world:x:y:z with whole-number coordinates. For example, "world:10:64:-5" gives x
	// 10.0, y 64.0 and z -5.0, while a decimal such as 1.5 fails in toInt.
	val split = str.split(":")
	val world: World = Bukkit.getWorld(split[0])
	return Location(world, split[1].toInt().toDouble(), split[2].toInt().toDouble(), split[3].toInt().toDouble())
}
fun fullLocation(str: String): Location
{
	// Expects world:x:y:z:yaw:pitch. For example, "world:1.5:64:2:90:0" gives x 1.5, y 64.0, z
	// 2.0, yaw 90 and pitch 0.
	val split = str.split(":")
	val world: World = Bukkit.getWorld(split[0])
	return Location(world, split[1].toDouble(), split[2].toDouble(), split[3].toDouble(), split[4].toFloat(), split[5].toFloat())
}
fun inventory(title: String, size: Int, holder: InventoryHolder? = null): Inventory = Bukkit.createInventory(holder, size, title)
fun inventory(type: InventoryType, title: String, holder: InventoryHolder? = null): Inventory = Bukkit.createInventory(holder, type, title)
