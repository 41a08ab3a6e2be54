// Stand-in for the server's API (see README): not the real server.
package org.bukkit.craftbukkit.entity;

import java.util.UUID;
import org.bukkit.OfflinePlayer;

public record CraftOfflinePlayer(UUID getUniqueId, String getName) implements OfflinePlayer {
}
