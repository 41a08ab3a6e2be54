// Stand-in for the server's API (see README): not the real server.
package org.bukkit;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import selratra.block.IBlock;

public interface World {
    String getName();
    UUID getUID();
    File getWorldFolder();
    Block getBlockAt(int x, int y, int z);
    List<Entity> getEntities();
    List<Player> getPlayers();
    Collection<Entity> getNearbyEntities(Location location, double x, double y, double z);
    void playSound(Location location, Sound sound, float volume, float pitch);
    <T extends Entity> T spawn(Location location, Class<T> type);
    <T extends IBlock> List<T> getCustomBlocks(Class<T> type);
}
