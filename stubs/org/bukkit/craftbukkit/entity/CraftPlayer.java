// Stand-in for the server's API (see README): not the real server.
package org.bukkit.craftbukkit.entity;

import com.mojang.authlib.GameProfile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import net.md_5.bungee.api.chat.BaseComponent;
import net.minecraft.server.EntityPlayer;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.CraftInventoryPlayer;
import org.bukkit.craftbukkit.CraftWorld;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

/** A connected player; keeps the messages, plugin messages and sounds it was sent. */
public class CraftPlayer extends CraftEntity implements Player {
    public record PluginMessage(String channel, byte[] message) {}
    public record PlayedSound(Location location, Sound sound, float volume, float pitch) {}

    public final List<String> messages = new ArrayList<>();
    public final List<PluginMessage> pluginMessages = new ArrayList<>();
    public final List<PlayedSound> sounds = new ArrayList<>();
    public final Set<String> permissions = new HashSet<>();
    public boolean op;
    private final CraftInventoryPlayer inventory = new CraftInventoryPlayer();

    public CraftPlayer(CraftWorld world, String name) {
        this(new EntityPlayer(world.getHandle(), new GameProfile(offlineId(name), name)));
        world.getEntities().add(this);
    }

    private CraftPlayer(EntityPlayer entity) {
        super(entity, entity.getProfile().getId());
        entity.bukkitEntity = this;
    }

    /** The id a player without an account has, from the name. */
    public static UUID offlineId(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override public EntityPlayer getHandle() { return (EntityPlayer) entity; }
    @Override public EntityType getType() { return EntityType.PLAYER; }
    @Override public String getName() { return getHandle().getProfile().getName(); }
    @Override public void sendMessage(String message) { messages.add(message); }
    @Override public boolean isOp() { return op; }
    @Override public boolean hasPermission(String permission) { return op || permissions.contains(permission); }
    /**
     * A fixed loopback address at port 25565 is returned, not the client's address.
     */
    @Override public InetSocketAddress getAddress() { return new InetSocketAddress(InetAddress.getLoopbackAddress(), 25565); }
    @Override public Location getEyeLocation() { return getLocation().add(0, 1.62, 0); }
    @Override public CraftInventoryPlayer getInventory() { return inventory; }
    /**
     * Every message is recorded whatever the channel, while the Bukkit server drops messages on
     * channels that are not registered.
     */
    @Override public void sendPluginMessage(String channel, byte[] message) { pluginMessages.add(new PluginMessage(channel, message)); }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sounds.add(new PlayedSound(location, sound, volume, pitch));
    }

    @Override
    public Spigot spigot() { return components -> messages.add(BaseComponent.toLegacyText(components)); }

    /** A line starting with '/' runs as a command; anything else is said to everyone. */
    @Override
    public void chat(String message) {
        // No chat or command-preprocess events are fired here before dispatching or broadcasting.
        if (message.startsWith("/")) Bukkit.dispatchCommand(this, message.substring(1));
        else Bukkit.broadcastMessage("<" + getName() + "> " + message);
    }

    /** Moves the player, looking along yaw and pitch. */
    public void teleport(Location location) {
        // No teleport event is fired, nothing is returned, and the world is never changed, unlike
        // Bukkit's teleport.
        entity.setPosition(location.getX(), location.getY(), location.getZ());
        entity.yaw = location.getYaw();
        entity.pitch = location.getPitch();
    }
}
