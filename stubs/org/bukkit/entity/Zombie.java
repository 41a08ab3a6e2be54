// Stand-in for the server's API (see README): not the real server.
package org.bukkit.entity;

public interface Zombie extends Entity {
    boolean isBaby();
    void setBaby(boolean baby);
}
