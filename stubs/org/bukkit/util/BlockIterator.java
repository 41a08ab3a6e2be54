// Stand-in for the server's API (see README): not the real server.
package org.bukkit.util;

import java.util.Iterator;
import java.util.NoSuchElementException;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/** The blocks along a player's line of sight, from the eye's block out to maxDistance, each once. */
public class BlockIterator implements Iterator<Block> {
    private static final int STEPS_PER_BLOCK = 100;
    private final Location eye;
    private final Vector direction;
    private final int maxDistance;
    private int steps;
    private Block next;

    public BlockIterator(Player player, int maxDistance) {
        this.eye = player.getEyeLocation();
        this.direction = eye.getDirection();
        this.maxDistance = maxDistance;
        this.next = eye.getBlock();
    }

    @Override
    public boolean hasNext() { return next != null; }

    @Override
    public Block next() {
        if (next == null) throw new NoSuchElementException();
        Block current = next;
        next = null;
        while (next == null && steps < maxDistance * STEPS_PER_BLOCK) {
            steps++;
            Block block = eye.clone().add(direction.clone().multiply((double) steps / STEPS_PER_BLOCK)).getBlock();
            if (!block.equals(current)) next = block;
        }
        return current;
    }
}
