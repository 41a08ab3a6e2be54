// Stand-in for the server's API (see README): not the real server.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public interface Block {
    World getWorld();
    Location getLocation();
    Material getType();
    void setType(Material type);
    byte getData();
    void setData(byte data);
    Block getRelative(int x, int y, int z);
    Block getRelative(BlockFace face, int distance);
}
