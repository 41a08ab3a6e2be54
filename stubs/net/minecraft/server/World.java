// Stand-in for the server's API (see README): not the real server.
package net.minecraft.server;

import org.bukkit.craftbukkit.CraftWorld;

public class World {
    private final CraftWorld world;

    public World(CraftWorld world) { this.world = world; }

    public CraftWorld getWorld() { return world; }

    public boolean addEntity(Entity entity) { return world.getEntities().add(entity.getBukkitEntity()); }
}
