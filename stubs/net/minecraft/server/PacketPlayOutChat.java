// Stand-in for the server's API (see README): not the real server.
package net.minecraft.server;

/** A chat line; position 2 is the action bar. */
public record PacketPlayOutChat(IChatBaseComponent component, byte position) implements Packet<PacketListener> {
}
