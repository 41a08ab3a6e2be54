/*
 * Adapts a typed handler to the server's event executor.
 */
package selratra.extensions

import org.bukkit.event.Event
import org.bukkit.event.Listener
import org.bukkit.plugin.EventExecutor
import kotlin.reflect.KClass

class EventsListeningClosure<T : Event>(
	private val type: KClass<T>,
	private val action: (T) -> Unit,
) : EventExecutor {
	override fun execute(listener: Listener, event: Event) {
		// Events of any other type are dropped, so the cast below cannot fail.
		if (!type.isInstance(event)) return
		@Suppress("UNCHECKED_CAST")
		action(event as T)
	}
}
