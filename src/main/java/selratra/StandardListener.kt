package selratra

import org.bukkit.event.Listener

/**
 * A [Listener] without any handlers.
 */
class StandardListener : Listener
