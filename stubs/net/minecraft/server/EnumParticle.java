// Stand-in for the server's API (see README): not the real server.
package net.minecraft.server;

public enum EnumParticle {
    FLAME, HEART
}
