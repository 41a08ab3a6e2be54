// Stand-in for the server's API (see README): not the real server.
package net.minecraft.server;

import org.bukkit.craftbukkit.entity.CraftEntity;
import selratra.serializer.tag.impl.CompoundTag;

/** A server entity: position, flags kept in its NBT, bounding box and the library's custom tag. */
public class Entity {
    public final World world;
    public double locX, locY, locZ;
    public float yaw, pitch;
    public CraftEntity bukkitEntity;
    private boolean silent, persistent, invulnerable, noAI;
    private AxisAlignedBB boundingBox = new AxisAlignedBB(0, 0, 0, 0, 0, 0);
    private CompoundTag customTag = new CompoundTag();

    public Entity(World world) { this.world = world; }

    /** Moves the entity, its 0.6 x 1.8 box with it. */
    public void setPosition(double x, double y, double z) {
        locX = x; locY = y; locZ = z;
        boundingBox = new AxisAlignedBB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
    }

    public boolean spawnInWorld(boolean force) { return world.addEntity(this); }

    public CraftEntity getBukkitEntity() {
        if (bukkitEntity == null) bukkitEntity = new CraftEntity(this);
        return bukkitEntity;
    }

    public AxisAlignedBB getBoundingBox() { return boundingBox; }
    public void setBoundingBox(AxisAlignedBB box) { boundingBox = box; }
    public CompoundTag getCustomTag() { return customTag; }
    public void setCustomTag(CompoundTag tag) { customTag = tag; }

    /** Saves the entity into the tag. */
    public void e(NBTTagCompound tag) {
        tag.setBoolean("Silent", silent);
        tag.setBoolean("PersistenceRequired", persistent);
        tag.setBoolean("Invulnerable", invulnerable);
        tag.setBoolean("NoAI", noAI);
    }

    /** Loads the entity from the tag. */
    public void f(NBTTagCompound tag) {
        silent = tag.getBoolean("Silent");
        persistent = tag.getBoolean("PersistenceRequired");
        invulnerable = tag.getBoolean("Invulnerable");
        noAI = tag.getBoolean("NoAI");
    }
}
