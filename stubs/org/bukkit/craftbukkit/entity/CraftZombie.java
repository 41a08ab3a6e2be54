// Stand-in for the server's API (see README): not the real server.
package org.bukkit.craftbukkit.entity;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Zombie;

public class CraftZombie extends CraftEntity implements Zombie {
    private boolean baby;

    public CraftZombie(net.minecraft.server.Entity entity) { super(entity); }

    @Override public EntityType getType() { return EntityType.ZOMBIE; }
    @Override public boolean isBaby() { return baby; }
    @Override public void setBaby(boolean baby) { this.baby = baby; }
}
