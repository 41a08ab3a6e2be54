package selratra.extensions

import kotlinx.coroutines.CoroutineScope
import org.bukkit.event.Event

/**
 * Coroutine body that hands the received event to a suspending handler.
 */
class EventHandlerCoroutine<T: Event>(
    private val action: suspend (T) -> Unit,
    private val event: Event
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        action(event as T)
    }
}
