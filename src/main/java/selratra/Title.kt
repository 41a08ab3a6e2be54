/*
 * Sends a player a title and subtitle, serialized under the name TITLE, with player placeholders
 * resolved in both texts first; fade-in, stay and fade-out default to 20, 40 and 20.
 */
package selratra

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.bukkit.entity.Player
import selratra.extensions.strings.process
import selratra.extensions.title
import selratra.placeholder.PlayerPlaceholder

@Serializable
@SerialName("TITLE")
open class Title(
    var title: String,
    var subtitle: String,
    var fadeIn: Int = 20,
    var stay: Int = 40,
    var fadeOut: Int = 20
) : Notification() {
    override fun log(player: Player) {
        // Nothing is shown while the inherited notificate flag is false.
        if (!notificate) return
        player.title(
            title.process(PlayerPlaceholder, player),
            subtitle.process(PlayerPlaceholder, player),
            fadeIn,
            stay,
            fadeOut
        )
    }
}
