// Stand-in for the server's API (see README): not the real server.
package org.bukkit;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.messaging.Messenger;
import selratra.interfaces.Tickable;

public interface Server {
    PluginManager getPluginManager();
    Messenger getMessenger();
    void sendPluginMessage(String channel, byte[] message);
    void registerTickable(Tickable tickable);
    void unregisterTickable(Tickable tickable);
}
