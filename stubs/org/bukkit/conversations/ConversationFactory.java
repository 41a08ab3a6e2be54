// Stand-in for the server's API (see README): not the real server.
package org.bukkit.conversations;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.plugin.Plugin;

public class ConversationFactory {
    private final Plugin plugin;
    /**
     * Null until set; Bukkit's factory starts with Prompt.END_OF_CONVERSATION.
     */
    private Prompt firstPrompt;
    private Map<Object, Object> initialSessionData = new HashMap<>();
    private boolean localEcho = true;
    private int timeout;

    public ConversationFactory(Plugin plugin) { this.plugin = plugin; }

    public ConversationFactory withLocalEcho(boolean localEcho) { this.localEcho = localEcho; return this; }
    public ConversationFactory withTimeout(int timeout) { this.timeout = timeout; return this; }
    public ConversationFactory withFirstPrompt(Prompt firstPrompt) { this.firstPrompt = firstPrompt; return this; }
    public ConversationFactory withInitialSessionData(Map<Object, Object> data) { this.initialSessionData = data; return this; }

    public Conversation buildConversation(Conversable forWhom) {
        return new Conversation(plugin, forWhom, firstPrompt, initialSessionData, localEcho, timeout);
    }
}
