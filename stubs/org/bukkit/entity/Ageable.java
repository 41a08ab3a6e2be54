// Stand-in for the server's API (see README): not the real server.
package org.bukkit.entity;

public interface Ageable extends Entity {
    boolean isAdult();
    void setBaby();
    void setAdult();
}
