// Stand-in for the server's API (see README): not the real server.
package org.bukkit.conversations;

import java.util.Map;
import org.bukkit.plugin.Plugin;

public class Conversation {
    private final ConversationContext context;
    private final Prompt firstPrompt;
    private final boolean localEcho;
    private final int timeout;

    /**
     * Unlike Bukkit's Conversation, this stub never starts, prompts or takes input; it only keeps
     * the values given.
     */
    public Conversation(Plugin plugin, Conversable forWhom, Prompt firstPrompt, Map<Object, Object> initialSessionData, boolean localEcho, int timeout) {
        this.context = new ConversationContext(plugin, forWhom, initialSessionData);
        this.firstPrompt = firstPrompt;
        this.localEcho = localEcho;
        this.timeout = timeout;
    }

    public ConversationContext getContext() { return context; }
    public Prompt getFirstPrompt() { return firstPrompt; }
    public boolean isLocalEchoEnabled() { return localEcho; }
    public int getTimeout() { return timeout; }
}
