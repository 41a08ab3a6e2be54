/*
 * Adds shortcuts over the Bukkit conversation API: ConversationContext accessors for the
 * conversing player and typed session data, plus ConversationFactory helpers. Every
 * newConversation overload disables local echo and optionally sets the first prompt and timeout,
 * while withData seeds session data that locate and get later read back.
 */
package selratra.extensions

import org.bukkit.conversations.Conversable
import org.bukkit.conversations.Conversation
import org.bukkit.conversations.ConversationContext
import org.bukkit.conversations.ConversationFactory
import org.bukkit.conversations.Prompt
import org.bukkit.entity.Player
import org.bukkit.plugin.Plugin

/**
 * Throws ClassCastException when the conversation is with a non-player Conversable such as the
 * console.
 */
public val ConversationContext.player: Player
    get() = forWhom as Player

/**
 * Returns null when the key is absent; the cast is unchecked, so a wrong type fails only where the
 * caller uses the value.
 */
public fun <T> ConversationContext.locate(key: String): T? = getSessionData(key) as T?

public fun <T> ConversationContext.get(key: String): T {
    // Fails when no session data is stored under the key
    val data: Any = getSessionData(key)
    return data as T
}

public fun ConversationFactory.build(to: Conversable): Conversation = buildConversation(to)

public fun ConversationFactory.withData(vararg data: Pair<Any, Any>): ConversationFactory {
    // Duplicate keys keep the last pair, as toMap does.
    return withInitialSessionData(data.toMap())
}

public fun Plugin.newConversation(): ConversationFactory {
    return ConversationFactory(this).withLocalEcho(false)
}

/**
 * The timeout is in seconds, as withTimeout expects.
 */
public fun Plugin.newConversation(timeout: Int): ConversationFactory {
    return ConversationFactory(this)
            .withTimeout(timeout)
            .withLocalEcho(false)
}

public fun Plugin.newConversation(first: Prompt): ConversationFactory {
    return ConversationFactory(this)
            .withFirstPrompt(first)
            .withLocalEcho(false)
}

public fun Plugin.newConversation(first: Prompt, timeout: Int): ConversationFactory {
    return ConversationFactory(this)
            .withFirstPrompt(first)
            .withTimeout(timeout)
            .withLocalEcho(false)
}
