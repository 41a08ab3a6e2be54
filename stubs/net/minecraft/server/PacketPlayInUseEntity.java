// Stand-in for the server's API (see README): not the real server.
package net.minecraft.server;

public final class PacketPlayInUseEntity {
    public enum EnumEntityUseAction { INTERACT, ATTACK, INTERACT_AT }

    private PacketPlayInUseEntity() {}
}
