// Stand-in for the server's API (see README): not the real server.
package org.bukkit.craftbukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.entity.CraftAgeable;
import org.bukkit.craftbukkit.entity.CraftEntity;
import org.bukkit.craftbukkit.entity.CraftZombie;
import org.bukkit.entity.Ageable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import selratra.block.IBlock;

/** A world that keeps its blocks' type and data by position, its entities and its custom blocks. */
public class CraftWorld implements World {
    private final String name;
    private final File folder;
    private final UUID uid = UUID.randomUUID();
    private final net.minecraft.server.World handle = new net.minecraft.server.World(this);
    private final Map<List<Integer>, Material> types = new HashMap<>();
    private final Map<List<Integer>, Byte> data = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    public final List<IBlock> customBlocks = new ArrayList<>();

    public CraftWorld(String name, File folder) { this.name = name; this.folder = folder; }

    public net.minecraft.server.World getHandle() { return handle; }

    @Override public String getName() { return name; }
    @Override public UUID getUID() { return uid; }
    @Override public File getWorldFolder() { return folder; }
    @Override public Block getBlockAt(int x, int y, int z) { return new CraftBlock(this, x, y, z); }
    /**
     * The live list is returned, and CraftPlayer adds itself to it; the Bukkit server returns a
     * new list on each call.
     */
    @Override public List<Entity> getEntities() { return entities; }

    @Override
    public List<Player> getPlayers() {
        return entities.stream().filter(e -> e instanceof Player).map(e -> (Player) e).toList();
    }

    Material getType(int x, int y, int z) { return types.getOrDefault(List.of(x, y, z), Material.AIR); }
    void setType(int x, int y, int z, Material type) { types.put(List.of(x, y, z), type); }
    byte getData(int x, int y, int z) { return data.getOrDefault(List.of(x, y, z), (byte) 0); }
    void setData(int x, int y, int z, byte value) { data.put(List.of(x, y, z), value); }

    /** The entities whose location is within x, y and z of the location on each axis. */
    @Override
    public Collection<Entity> getNearbyEntities(Location location, double x, double y, double z) {
        // Only each entity's location point is tested here, whereas the Bukkit server tests entity
        // bounding boxes against the grown box.
        return entities.stream().filter(e -> {
            Location l = e.getLocation();
            return Math.abs(l.getX() - location.getX()) <= x && Math.abs(l.getY() - location.getY()) <= y
                    && Math.abs(l.getZ() - location.getZ()) <= z;
        }).toList();
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        // Every player in the world gets the sound, however far away, while the Bukkit server
        // sends it only to players within hearing range.
        for (Player player : getPlayers()) player.playSound(location, sound, volume, pitch);
    }

    @Override
    public <T extends Entity> T spawn(Location location, Class<T> type) {
        net.minecraft.server.Entity entity = new net.minecraft.server.Entity(handle);
        entity.setPosition(location.getX(), location.getY(), location.getZ());
        // Only Zombie, Ageable and Entity itself can be spawned here; any other class throws
        // IllegalArgumentException.
        CraftEntity craft = type == Zombie.class ? new CraftZombie(entity) : type == Ageable.class ? new CraftAgeable(entity)
                : type == Entity.class ? new CraftEntity(entity) : null;
        if (craft == null) throw new IllegalArgumentException("Cannot spawn " + type);
        entity.bukkitEntity = craft;
        entity.spawnInWorld(false);
        return type.cast(craft);
    }

    @Override
    public <T extends IBlock> List<T> getCustomBlocks(Class<T> type) {
        return customBlocks.stream().filter(type::isInstance).map(type::cast).toList();
    }
}
