// Stand-in for the server's API (see README): not the real server.
package org.bukkit.craftbukkit;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.plugin.messaging.PluginMessageListener;

/** Keeps the registered channels and hands incoming messages to the listeners of their channel. */
public class StandardMessenger implements Messenger {
    private record Registration(Plugin plugin, String channel, PluginMessageListener listener) {}

    private final List<Registration> incoming = new ArrayList<>();
    private final List<Registration> outgoing = new ArrayList<>();

    @Override
    public void registerIncomingPluginChannel(Plugin plugin, String channel, PluginMessageListener listener) {
        // Channel names are not validated and duplicate registrations are simply added, whereas
        // the Bukkit messenger rejects both with IllegalArgumentException.
        incoming.add(new Registration(plugin, channel, listener));
    }

    @Override
    public void registerOutgoingPluginChannel(Plugin plugin, String channel) {
        outgoing.add(new Registration(plugin, channel, null));
    }

    @Override
    public boolean isIncomingChannelRegistered(Plugin plugin, String channel) {
        return incoming.stream().anyMatch(r -> r.plugin == plugin && r.channel.equals(channel));
    }

    @Override
    public boolean isOutgoingChannelRegistered(Plugin plugin, String channel) {
        return outgoing.stream().anyMatch(r -> r.plugin == plugin && r.channel.equals(channel));
    }

    @Override
    public void dispatchIncomingMessage(Player source, String channel, byte[] message) {
        for (Registration r : incoming) {
            if (r.channel.equals(channel)) r.listener.onPluginMessageReceived(channel, source, message);
        }
    }
}
