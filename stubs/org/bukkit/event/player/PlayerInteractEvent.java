// Stand-in for the server's API (see README): not the real server.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.event.block.Action;

/**
 * Unlike Bukkit's event, this one cannot be cancelled and carries no item or block.
 */
public class PlayerInteractEvent extends Event {
    private static final HandlerList HANDLERS = new HandlerList();
    private final Player player;
    private final Action action;

    public PlayerInteractEvent(Player player, Action action) { this.player = player; this.action = action; }

    public Player getPlayer() { return player; }
    public Action getAction() { return action; }
    @Override public HandlerList getHandlers() { return HANDLERS; }
    public static HandlerList getHandlerList() { return HANDLERS; }
}
