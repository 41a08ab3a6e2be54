/*
 * Fires Bukkit events, classifies player clicks and registers event handlers. Reified overloads
 * turn the type argument into a KClass and pass it on to a KClass overload. That overload
 * registers an executor with pluginManager, which checks the event type and then runs the handler.
 * Overloads on a Plugin receiver create a new StandardListener as the owner for each registration.
 * Suspend variants hand the event type, plugin and suspend handler to closure objects instead of a
 * lambda.
 */
package selratra.extensions

import kotlin.reflect.KClass
import org.bukkit.event.Event
import org.bukkit.event.EventPriority
import org.bukkit.event.Listener
import org.bukkit.event.block.Action
import org.bukkit.event.player.PlayerInteractEvent
import org.bukkit.plugin.Plugin
import selratra.StandardListener

/**
 * Returns the same event after dispatch, so a caller can fire it and then read fields that
 * handlers changed, all in one expression.
 */
inline fun <T: Event> T.call(): T {
    pluginManager.callEvent(this)
    return this
}

/**
 * A click on air or on a block both count. PHYSICAL makes both this check and isRightClick false.
 */
fun PlayerInteractEvent.isLeftClick()
    = action == Action.LEFT_CLICK_AIR
    || action == Action.LEFT_CLICK_BLOCK

fun PlayerInteractEvent.isRightClick()
    = action == Action.RIGHT_CLICK_AIR
    || action == Action.RIGHT_CLICK_BLOCK

/**
 * Registers exactly as the KClass overload does when given T::class.
 */
inline fun <reified T: Event> Listener.listening(
    plugin: Plugin,
    priority: EventPriority = EventPriority.NORMAL,
    ignoreCancelled: Boolean = false,
    noinline action: (T) -> Unit
) {
    listening(
        T::class,
        plugin,
        priority,
        ignoreCancelled,
        action
    )
}

inline fun <T: Event> Listener.listening(
    type: KClass<T>,
    plugin: Plugin,
    priority: EventPriority = EventPriority.NORMAL,
    ignoreCancelled: Boolean = false,
    noinline action: (T) -> Unit
) {
    // The executor runs the handler only when isInstance passes. Events that are not a T are
    // skipped silently, before the unchecked cast.
    pluginManager.registerEvent(
        type.java,
        this,
        priority,
        { _, event ->
            if(type.isInstance(event)) {
                @Suppress("UNCHECKED_CAST")
                event as T
                action(event)
            }
        },
        plugin,
        ignoreCancelled
    )
}

inline fun <reified T: Event> Plugin.listening(
    priority: EventPriority = EventPriority.NORMAL,
    ignoreCancelled: Boolean = false,
    noinline action: (T) -> Unit
) {
    // Each call makes its own StandardListener, so no two registrations share an owner.
    StandardListener().listening<T>(
        this,
        priority,
        ignoreCancelled,
        action
    )
}

inline fun <reified T: Event> Listener.subscribe(
    plugin: Plugin,
    priority: EventPriority = EventPriority.NORMAL,
    ignoreCancelled: Boolean = false,
    noinline action: (T) -> Unit
) {
    subscribe(
        T::class,
        plugin,
        priority,
        ignoreCancelled,
        action
    )
}

/**
 * Same registration as the inline KClass overload, but not inline, so its body is not copied into
 * each caller.
 */
fun <T: Event> Listener.subscribe(
    type: KClass<T>,
    plugin: Plugin,
    priority: EventPriority = EventPriority.NORMAL,
    ignoreCancelled: Boolean = false,
    action: (T) -> Unit
) {
    pluginManager.registerEvent(
        type.java,
        this,
        priority,
        { _, event ->
            if(type.isInstance(event)) {
                @Suppress("UNCHECKED_CAST")
                event as T
                action(event)
            }
        },
        plugin,
        ignoreCancelled
    )
}

inline fun <reified T: Event> Plugin.subscribe(
    priority: EventPriority = EventPriority.NORMAL,
    ignoreCancelled: Boolean = false,
    noinline action: (T) -> Unit
) {
    StandardListener().subscribe<T>(
        this,
        priority,
        ignoreCancelled,
        action
    )
}



/**
 * Takes selratra.Plugin, not the Bukkit Plugin. The closure object is the executor, and no
 * isInstance check is made here.
 */
inline fun <T: Event> Listener.subscribeSuspend(
    type: KClass<T>,
    plugin: selratra.Plugin,
    priority: EventPriority = EventPriority.NORMAL,
    ignoreCancelled: Boolean = false,
    noinline action: suspend (T) -> Unit
) {
    pluginManager.registerEvent(
        type.java,
        this,
        priority,
        EventsSubscribeSuspendClosure(
            type,
            plugin,
            action
        ),
        plugin,
        ignoreCancelled
    )
}

/**
 * Registers directly with a new StandardListener rather than going through a Listener overload.
 */
inline fun <reified T: Event> selratra.Plugin.subscribeSuspend(
    priority: EventPriority = EventPriority.NORMAL,
    ignoreCancelled: Boolean = false,
    noinline action: suspend (T) -> Unit
) {
    pluginManager.registerEvent(
        T::class.java,
        StandardListener(),
        priority,
        EventsSubscribeSuspendInlinedSubscribeSuspendClosure(
            T::class,
            this,
            action
        ),
        this,
        ignoreCancelled
    )
}

/**
 * Uses the same closure class as the Plugin variant, but this listener owns the registration.
 */
inline fun <reified T: Event> Listener.subscribeSuspend(
    plugin: selratra.Plugin,
    priority: EventPriority = EventPriority.NORMAL,
    ignoreCancelled: Boolean = false,
    noinline action: suspend (T) -> Unit
) {
    pluginManager.registerEvent(
        T::class.java,
        this,
        priority,
        EventsSubscribeSuspendInlinedSubscribeSuspendClosure(
            T::class,
            plugin,
            action
        ),
        plugin,
        ignoreCancelled
    )
}
