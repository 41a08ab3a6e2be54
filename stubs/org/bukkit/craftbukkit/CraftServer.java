// Stand-in for the server's API (see README): not the real server.
package org.bukkit.craftbukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiConsumer;
import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.entity.CraftOfflinePlayer;
import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.ServicesManager;
import selratra.interfaces.Tickable;

/** The server: worlds, players, plugins, scheduler and messenger; tick() advances time. */
public class CraftServer implements Server {
    private final List<World> worlds = new ArrayList<>();
    private final List<Player> players = new ArrayList<>();
    private final Map<UUID, OfflinePlayer> knownPlayers = new LinkedHashMap<>();
    private final Set<OfflinePlayer> banned = new LinkedHashSet<>();
    private final List<Tickable> tickables = new ArrayList<>();
    private final SimplePluginManager pluginManager = new SimplePluginManager(this);
    private final CraftScheduler scheduler = new CraftScheduler();
    private final StandardMessenger messenger = new StandardMessenger();
    private final CraftConsoleCommandSender console = new CraftConsoleCommandSender();
    private final ServicesManager servicesManager = new ServicesManager() {};
    private final Thread primaryThread = Thread.currentThread();
    /** Commands by name; each gets its sender and the whole command line. */
    public final Map<String, BiConsumer<CommandSender, String>> commands = new HashMap<>();
    private boolean whitelist;
    private long currentTick;

    public CraftServer() { Bukkit.setServer(this); }

    public CraftWorld addWorld(String name, File folder) {
        CraftWorld world = new CraftWorld(name, folder);
        worlds.add(world);
        return world;
    }

    public CraftPlayer addPlayer(String name, World world) {
        CraftPlayer player = new CraftPlayer((CraftWorld) world, name);
        players.add(player);
        knownPlayers.put(player.getUniqueId(), player);
        return player;
    }

    public void removePlayer(Player player) {
        players.remove(player);
        player.getWorld().getEntities().remove(player);
    }

    /** Advances the given number of ticks: due tasks run, then every tickable ticks. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            scheduler.mainThreadHeartbeat(++currentTick);
            for (Tickable tickable : List.copyOf(tickables)) {
                tickable.setTicks(tickable.getTicks() + 1);
                tickable.onTick();
            }
        }
    }

    @Override public SimplePluginManager getPluginManager() { return pluginManager; }
    @Override public StandardMessenger getMessenger() { return messenger; }
    @Override public void registerTickable(Tickable tickable) { tickables.add(tickable); }
    @Override public void unregisterTickable(Tickable tickable) { tickables.remove(tickable); }

    @Override
    public void sendPluginMessage(String channel, byte[] message) {
        for (Player player : players) player.sendPluginMessage(channel, message);
    }

    public CraftScheduler getScheduler() { return scheduler; }
    public CraftConsoleCommandSender getConsoleSender() { return console; }
    public ServicesManager getServicesManager() { return servicesManager; }
    /**
     * A snapshot; CraftBukkit returns a live read-only view that follows joins and leaves.
     */
    public Collection<Player> getOnlinePlayers() { return List.copyOf(players); }
    public OfflinePlayer[] getOfflinePlayers() { return knownPlayers.values().toArray(new OfflinePlayer[0]); }
    /**
     * The set itself, so changes to it ban or pardon; CraftBukkit builds a fresh set from its ban
     * list.
     */
    public Set<OfflinePlayer> getBannedPlayers() { return banned; }
    public List<World> getWorlds() { return List.copyOf(worlds); }
    public String getIp() { return ""; }
    public String getVersion() { return "stand-in"; }
    public String getBukkitVersion() { return "stand-in"; }
    public String getMotd() { return "A stand-in server"; }
    public String getServerName() { return "Stand-in"; }
    public boolean hasWhitelist() { return whitelist; }
    public void setWhitelist(boolean whitelist) { this.whitelist = whitelist; }
    public boolean isPrimaryThread() { return Thread.currentThread() == primaryThread; }

    /** Runs the command named by the line's first word; false when there is none. */
    public boolean dispatchCommand(CommandSender sender, String line) {
        // The first word is looked up as written, case included; Bukkit's command map lowercases
        // it.
        BiConsumer<CommandSender, String> command = commands.get(line.split(" ", 2)[0]);
        // No message goes out; CraftBukkit tells the sender the command is unknown.
        if (command == null) return false;
        command.accept(sender, line);
        return true;
    }

    public int broadcastMessage(String message) { return broadcast(message, null); }

    /** Sends to the players that have the permission (all when it is null); returns how many. */
    public int broadcast(String message, String permission) {
        int count = 0;
        for (Player player : players) {
            // Only online players count; Bukkit's broadcast also reaches the console.
            if (permission != null && !player.hasPermission(permission)) continue;
            player.sendMessage(message);
            count++;
        }
        return count;
    }

    public Player getPlayer(UUID id) {
        return players.stream().filter(p -> p.getUniqueId().equals(id)).findFirst().orElse(null);
    }

    public Player getPlayer(String name) {
        // Exact name only, ignoring case; CraftBukkit falls back to a player whose name starts
        // with the text.
        return players.stream().filter(p -> p.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public OfflinePlayer getOfflinePlayer(UUID id) {
        return knownPlayers.getOrDefault(id, new CraftOfflinePlayer(id, null));
    }

    public OfflinePlayer getOfflinePlayer(String name) {
        Player online = getPlayer(name);
        return online != null ? online : new CraftOfflinePlayer(CraftPlayer.offlineId(name), name);
    }

    public World getWorld(UUID id) {
        return worlds.stream().filter(w -> w.getUID().equals(id)).findFirst().orElse(null);
    }

    public World getWorld(String name) {
        return worlds.stream().filter(w -> w.getName().equals(name)).findFirst().orElse(null);
    }

    public Inventory createInventory(InventoryHolder holder, int size, String title) {
        return new CraftInventory(holder, size, title);
    }
}
