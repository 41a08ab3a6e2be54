// Stand-in for the server's API (see README): not the real server.
package org.bukkit.entity;

import java.net.InetSocketAddress;
import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.conversations.Conversable;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends Entity, OfflinePlayer, CommandSender, Conversable {
    InetSocketAddress getAddress();
    Location getEyeLocation();
    void chat(String message);
    PlayerInventory getInventory();
    void sendPluginMessage(String channel, byte[] message);
    void playSound(Location location, Sound sound, float volume, float pitch);
    Spigot spigot();

    /**
     * Only the component sendMessage of Bukkit's Player.Spigot is declared here.
     */
    interface Spigot {
        void sendMessage(BaseComponent... components);
    }
}
