// Stand-in for the server's API (see README): not the real server.
package org.bukkit.util;

public class BlockVector extends Vector {
    public BlockVector(double x, double y, double z) { super(x, y, z); }
}
