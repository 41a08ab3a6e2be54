/*
 * Serializable ACTION_BAR notification that shows its message on the player's action bar after
 * running it through process with PlayerPlaceholder and that player.
 */
package selratra

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.bukkit.entity.Player
import selratra.extensions.action
import selratra.extensions.strings.process
import selratra.placeholder.PlayerPlaceholder

@Serializable
@SerialName("ACTION_BAR")
class ActionBar(var message: String) : Notification() {

    override fun log(player: Player) {
        // When notificate is false, nothing is sent.
        if (!notificate) return
        player.action(message.process(PlayerPlaceholder, player))
    }

}
