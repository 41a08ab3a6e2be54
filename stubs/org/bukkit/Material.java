// Stand-in for the server's API (see README): not the real server.
package org.bukkit;

public enum Material {
    AIR, STONE, DIRT, GLASS, DIAMOND, DIAMOND_SWORD, PLAYER_SKULL
}
