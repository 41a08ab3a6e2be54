// Stand-in for the server's API (see README): not the real server.
package org.bukkit.craftbukkit.entity;

import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.util.Vector;

/** The API side of a server entity: position and world come from its handle. */
public class CraftEntity implements Entity {
    protected final net.minecraft.server.Entity entity;
    private final UUID uniqueId;
    private Vector velocity = new Vector(0, 0, 0);

    public CraftEntity(net.minecraft.server.Entity entity) { this(entity, UUID.randomUUID()); }

    protected CraftEntity(net.minecraft.server.Entity entity, UUID uniqueId) { this.entity = entity; this.uniqueId = uniqueId; }

    public net.minecraft.server.Entity getHandle() { return entity; }

    @Override public UUID getUniqueId() { return uniqueId; }
    @Override public World getWorld() { return entity.world.getWorld(); }
    @Override public Location getLocation() { return new Location(getWorld(), entity.locX, entity.locY, entity.locZ, entity.yaw, entity.pitch); }
    @Override public EntityType getType() { return EntityType.UNKNOWN; }
    @Override public Vector getVelocity() { return velocity.clone(); }
    @Override public void setVelocity(Vector velocity) { this.velocity = velocity.clone(); }
}
