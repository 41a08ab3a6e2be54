// Stand-in for the server's API (see README): not the real server.
package net.minecraft.server;

public record PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text, int fadeIn, int stay, int fadeOut)
        implements Packet<PacketListener> {
    public enum EnumTitleAction { TITLE, SUBTITLE, TIMES, CLEAR, RESET }

    public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text) { this(action, text, -1, -1, -1); }

    public PacketPlayOutTitle(int fadeIn, int stay, int fadeOut) { this(EnumTitleAction.TIMES, null, fadeIn, stay, fadeOut); }
}
