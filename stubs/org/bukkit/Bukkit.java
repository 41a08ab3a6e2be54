// Stand-in for the server's API (see README): not the real server.
package org.bukkit;

import java.util.Collection;
import java.util.Set;
import java.util.UUID;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;

/** Static access to the one running server. */
public final class Bukkit {
    private static CraftServer server;

    private Bukkit() {}

    /**
     * Each call replaces the stored server, so creating a second CraftServer takes over; Bukkit's
     * own setServer throws once a server is set.
     */
    public static void setServer(CraftServer server) { Bukkit.server = server; }

    public static Server getServer() { return server; }
    public static Collection<Player> getOnlinePlayers() { return server.getOnlinePlayers(); }
    public static OfflinePlayer[] getOfflinePlayers() { return server.getOfflinePlayers(); }
    public static Set<OfflinePlayer> getBannedPlayers() { return server.getBannedPlayers(); }
    public static java.util.List<World> getWorlds() { return server.getWorlds(); }
    public static ConsoleCommandSender getConsoleSender() { return server.getConsoleSender(); }
    public static String getIp() { return server.getIp(); }
    public static String getVersion() { return server.getVersion(); }
    public static String getBukkitVersion() { return server.getBukkitVersion(); }
    public static boolean hasWhitelist() { return server.hasWhitelist(); }
    public static void setWhitelist(boolean value) { server.setWhitelist(value); }
    public static String getMotd() { return server.getMotd(); }
    public static String getServerName() { return server.getServerName(); }
    public static PluginManager getPluginManager() { return server.getPluginManager(); }
    public static Messenger getMessenger() { return server.getMessenger(); }
    public static ServicesManager getServicesManager() { return server.getServicesManager(); }
    public static BukkitScheduler getScheduler() { return server.getScheduler(); }
    public static boolean isPrimaryThread() { return server.isPrimaryThread(); }
    public static boolean dispatchCommand(CommandSender sender, String command) { return server.dispatchCommand(sender, command); }
    public static int broadcastMessage(String message) { return server.broadcastMessage(message); }
    public static int broadcast(String message, String permission) { return server.broadcast(message, permission); }
    public static Player getPlayer(UUID id) { return server.getPlayer(id); }
    public static Player getPlayer(String name) { return server.getPlayer(name); }
    public static OfflinePlayer getOfflinePlayer(UUID id) { return server.getOfflinePlayer(id); }
    public static OfflinePlayer getOfflinePlayer(String name) { return server.getOfflinePlayer(name); }
    public static World getWorld(UUID id) { return server.getWorld(id); }
    public static World getWorld(String name) { return server.getWorld(name); }
    public static Inventory createInventory(InventoryHolder holder, int size, String title) { return server.createInventory(holder, size, title); }
    /**
     * Only the type's default size is used, so the inventory keeps no trace of the type; Bukkit
     * builds an inventory of that type.
     */
    public static Inventory createInventory(InventoryHolder holder, InventoryType type, String title) { return server.createInventory(holder, type.getDefaultSize(), title); }
}
