package selratra.extensions

import kotlinx.coroutines.launch
import org.bukkit.event.Event
import org.bukkit.event.Listener
import org.bukkit.plugin.EventExecutor
import selratra.Plugin
import kotlin.reflect.KClass

class EventsSubscribeSuspendClosure(
	private val type: KClass<*>,
	private val plugin: Plugin,
	private val action: suspend (Event) -> Unit,
) : EventExecutor {
	@Suppress("DuplicatedCode")
	override fun execute(listener: Listener, event: Event) {
		if (!type.isInstance(event)) return
		plugin.launch { action(event) }
	}
}
