/*
 * Fills the {player} token with the player's name by handing the token and a name supplier to the
 * strings process extension.
 */
package selratra.placeholder

import org.bukkit.entity.Player
import selratra.extensions.strings.process

object PlayerPlaceholder : Placeholder<Player> {
    override fun process(string: String, value: Player) = string.process("{player}") { value.name }
}
