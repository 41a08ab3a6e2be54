// Stand-in for the server's API (see README): not the real server.
package net.minecraft.server;

public record PacketPlayOutWorldParticles(EnumParticle particle, float x, float y, float z, float offsetX, float offsetY,
                                          float offsetZ, float speed, int count) implements Packet<PacketListener> {
}
