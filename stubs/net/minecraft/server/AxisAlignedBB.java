// Stand-in for the server's API (see README): not the real server.
package net.minecraft.server;

public class AxisAlignedBB {
    public final double a, b, c, d, e, f;

    public AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        a = minX; b = minY; c = minZ; d = maxX; e = maxY; f = maxZ;
    }
}
