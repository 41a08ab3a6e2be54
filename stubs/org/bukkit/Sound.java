// Stand-in for the server's API (see README): not the real server.
package org.bukkit;

public enum Sound {
    LEVEL_UP
}
