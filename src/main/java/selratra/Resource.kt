package selratra

import org.bukkit.event.Listener

/**
 * A Listener bound to its owning plugin, which pairs it with a ResourceInfo in resources.
 */
abstract class Resource(val plugin: Plugin) : Listener
