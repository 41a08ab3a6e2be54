/*
 * Acts as a Bukkit EventExecutor that drops events not of the given type and, for matching ones,
 * launches a coroutine from the plugin whose block is an EventHandlerCoroutine built from the
 * action and event.
 */
package selratra.extensions

import kotlinx.coroutines.launch
import org.bukkit.event.Event
import org.bukkit.event.Listener
import org.bukkit.plugin.EventExecutor
import selratra.Plugin
import kotlin.reflect.KClass

@PublishedApi
internal class EventsSubscribeSuspendInlinedSubscribeSuspendClosure<T : Event>(
	private val type: KClass<T>,
	private val plugin: Plugin,
	private val action: suspend (T) -> Unit,
) : EventExecutor {
	@Suppress("DuplicatedCode")
	override fun execute(listener: Listener, event: Event) {
		if (!type.isInstance(event)) return
		plugin.launch(block = EventHandlerCoroutine(action, event))
	}
}
