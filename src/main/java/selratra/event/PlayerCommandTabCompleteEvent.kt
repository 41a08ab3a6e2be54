package selratra.event

import org.bukkit.entity.Player
import selratra.CancellableEvent

/**
 * Bir komut tuşlanırken tab'a basıldığı durumlarda tetiklenen eventtir.
 *
 * @property message oyuncunun yazdığı mesajı getirir.
 * @property lastToken oyuncunun yazdığı son kelimeyi getirir.
 * @property completions bir alt komuta basma durumunda mevcut durumları mutate etmek için kullanırsınız.
 */
public class PlayerCommandTabCompleteEvent(public val player: Player, public val message: String, completions: MutableList<String>) : CancellableEvent() {
    public var completions: MutableList<String> = completions

    public val lastToken: String = run {
        val lastIndex = message.lastIndexOf(' ')

        if(lastIndex == -1) message
        else message.substring(lastIndex + 1)
    }
}
