// Stand-in for the server's API (see README): not the real server.
package org.bukkit.craftbukkit.entity;

import org.bukkit.entity.Ageable;
import org.bukkit.entity.EntityType;

/** An animal that grows up: a pig. */
public class CraftAgeable extends CraftEntity implements Ageable {
    private boolean adult = true;

    public CraftAgeable(net.minecraft.server.Entity entity) { super(entity); }

    @Override public EntityType getType() { return EntityType.PIG; }
    @Override public boolean isAdult() { return adult; }
    @Override public void setBaby() { adult = false; }
    @Override public void setAdult() { adult = true; }
}
