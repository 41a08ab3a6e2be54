// Stand-in for the server's API (see README): not the real server.
package org.bukkit;

public enum ChatColor {
    GREEN('a'), GRAY('7');

    private final char code;

    ChatColor(char code) { this.code = code; }

    @Override
    public String toString() { return "\u00a7" + code; }
}
