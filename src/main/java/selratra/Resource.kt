/*
 * Base type for plugin parts that handle server events. It also has reflection helpers that find
 * methods marked @Component. listening and subscribeSuspend register with the plugin manager
 * directly, passing the resource as the Listener and the plugin as the owner. subscribe hands off
 * to a separate subscribe function. getComponents narrows the marked methods by Load stage and
 * orders them by priority.
 */
package selratra

import org.bukkit.event.Listener
import kotlin.reflect.KFunction
import kotlin.reflect.full.declaredMemberFunctions
import org.bukkit.event.Event
import org.bukkit.event.EventPriority
import selratra.annotation.Component
import selratra.annotation.Load
import selratra.extensions.EventsListeningClosure
import selratra.extensions.EventsSubscribeSuspendInlinedSubscribeSuspendClosure
import selratra.extensions.pluginManager
import selratra.extensions.subscribe

abstract class Resource(val plugin: Plugin) : Listener

inline fun <reified T : Event> Resource.listening(
    priority: EventPriority = EventPriority.NORMAL,
    ignoreCancelled: Boolean = false,
    noinline action: (T) -> Unit
) {
    // The reified T supplies both the event class to register and the class passed into the
    // executor closure.
    pluginManager.registerEvent(
        T::class.java,
        this,
        priority,
        EventsListeningClosure(T::class, action),
        plugin,
        ignoreCancelled
    )
}

inline fun <reified T : Event> Resource.subscribe(
    priority: EventPriority = EventPriority.NORMAL,
    ignoreCancelled: Boolean = false,
    noinline action: (T) -> Unit
) {
    subscribe(T::class, plugin, priority, ignoreCancelled, action)
}

inline fun <reified T : Event> Resource.subscribeSuspend(
    priority: EventPriority = EventPriority.NORMAL,
    ignoreCancelled: Boolean = false,
    noinline action: suspend (T) -> Unit
) {
    // The closure gets the plugin so that it has a scope in which to run the suspending action.
    pluginManager.registerEvent(
        T::class.java,
        this,
        priority,
        EventsSubscribeSuspendInlinedSubscribeSuspendClosure(T::class, plugin, action),
        plugin,
        ignoreCancelled
    )
}

fun Resource.getComponents(): List<KFunction<*>> {
    return this::class.declaredMemberFunctions.filter { f ->
        f.annotations.find {
            it is Component
        } != null
    }
}

fun Resource.getComponents(load: Load): List<KFunction<*>> {
    return getComponents().filter { f ->
        (f.annotations.find {
            it is Component
        } as Component).load == load
    }
}

fun Resource.getComponentsSorted(load: Load): List<KFunction<*>> {
    // Lower priority values come first, and ties keep their order. For example, priorities 5, 1, 5
    // become 1, 5, 5.
    return getComponents(load).sortedBy { f ->
        (f.annotations.find {
            it is Component
        } as Component).priority
    }
}
