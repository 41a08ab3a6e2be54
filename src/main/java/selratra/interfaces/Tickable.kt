/*
 * Defines an object driven by onTick, which adds or removes itself through the server's
 * registration calls.
 */
package selratra.interfaces

import selratra.extensions.server

public interface Tickable {
    public var ticks: Int
    public fun onTick()

    public fun register() {
        server.registerTickable(this)
    }

    public fun unregister() {
        server.unregisterTickable(this)
    }
}
