/*
 * Base for Bukkit events that can be cancelled. It keeps a cancelled flag, which starts as false,
 * and reports one handler list.
 */
package selratra

import org.bukkit.event.Cancellable
import org.bukkit.event.HandlerList

abstract class CancellableEvent(isAsync: Boolean = false) : EventBase(isAsync), Cancellable {
    private var cancelled: Boolean = false

    override fun setCancelled(cancelled: Boolean) {
        this.cancelled = cancelled
    }

    override fun isCancelled(): Boolean = cancelled

    override fun getHandlers(): HandlerList = HANDLERS

    companion object {
        /**
         * The list sits in this abstract class's companion, so every subclass returns the same
         * HandlerList.
         */
        private val HANDLERS = HandlerList()

        @JvmStatic
        fun getHandlerList(): HandlerList = HANDLERS
    }
}
