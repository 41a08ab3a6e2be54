// Stand-in for the server's API (see README): not the real server.
package org.bukkit.conversations;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.plugin.Plugin;

public class ConversationContext {
    private final Plugin plugin;
    private final Conversable forWhom;
    private final Map<Object, Object> sessionData;

    public ConversationContext(Plugin plugin, Conversable forWhom, Map<Object, Object> initialSessionData) {
        this.plugin = plugin;
        this.forWhom = forWhom;
        // Copies the map; Bukkit's context keeps and writes into the one it is given.
        this.sessionData = new HashMap<>(initialSessionData);
    }

    public Plugin getPlugin() { return plugin; }
    public Conversable getForWhom() { return forWhom; }
    public Object getSessionData(Object key) { return sessionData.get(key); }
    public void setSessionData(Object key, Object value) { sessionData.put(key, value); }
}
