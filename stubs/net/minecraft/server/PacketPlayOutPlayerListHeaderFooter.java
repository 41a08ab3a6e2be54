// Stand-in for the server's API (see README): not the real server.
package net.minecraft.server;

public record PacketPlayOutPlayerListHeaderFooter(IChatBaseComponent header, IChatBaseComponent footer) implements Packet<PacketListener> {
}
