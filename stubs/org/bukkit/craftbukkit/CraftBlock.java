// Stand-in for the server's API (see README): not the real server.
package org.bukkit.craftbukkit;

import java.util.Objects;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;

/** A position in a world; its type and data live in the world. */
public class CraftBlock implements Block {
    private final CraftWorld world;
    private final int x, y, z;

    public CraftBlock(CraftWorld world, int x, int y, int z) { this.world = world; this.x = x; this.y = y; this.z = z; }

    @Override public CraftWorld getWorld() { return world; }
    @Override public Location getLocation() { return new Location(world, x, y, z); }
    @Override public Material getType() { return world.getType(x, y, z); }
    @Override public void setType(Material type) { world.setType(x, y, z, type); }
    @Override public byte getData() { return world.getData(x, y, z); }
    @Override public void setData(byte data) { world.setData(x, y, z, data); }
    @Override public Block getRelative(int x, int y, int z) { return world.getBlockAt(this.x + x, this.y + y, this.z + z); }

    @Override
    public Block getRelative(BlockFace face, int distance) {
        return getRelative(face.getModX() * distance, face.getModY() * distance, face.getModZ() * distance);
    }

    @Override
    public boolean equals(Object o) { return o instanceof CraftBlock b && b.world == world && b.x == x && b.y == y && b.z == z; }

    @Override
    public int hashCode() { return Objects.hash(world, x, y, z); }

    @Override
    public String toString() { return "CraftBlock{" + world.getName() + "," + x + "," + y + "," + z + "}"; }
}
