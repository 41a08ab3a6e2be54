// Stand-in for the server's API (see README): not the real server.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public interface Entity {
    UUID getUniqueId();
    World getWorld();
    Location getLocation();
    EntityType getType();
    Vector getVelocity();
    void setVelocity(Vector velocity);
}
