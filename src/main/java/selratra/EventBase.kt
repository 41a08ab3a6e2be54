/*
 * Base class for custom Bukkit events, optionally async. Every subclass returns the same single
 * HandlerList.
 */
package selratra

import org.bukkit.event.Event
import org.bukkit.event.HandlerList

abstract class EventBase(isAsync: Boolean = false): Event(isAsync) {
    override fun getHandlers(): HandlerList = HANDLERS

    companion object {
        private val HANDLERS = HandlerList()
        @JvmStatic fun getHandlerList(): HandlerList = HANDLERS
    }
}
