/*
 * Sealed serializable base whose subclasses log to a player; notificate starts as true.
 */
package selratra

import kotlinx.serialization.Serializable
import org.bukkit.entity.Player

@Serializable sealed class Notification(var notificate: Boolean = true) {
    abstract fun log(player: Player)
}
