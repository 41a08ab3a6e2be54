package selratra.event

import com.google.common.io.ByteArrayDataInput
import com.google.common.io.ByteArrayDataOutput
import org.bukkit.entity.Player
import selratra.CancellableEvent
import selratra.extensions.toDataInput

/**
 * Oyuncu ile sunucu arasındaki payload mesajlarını ifade eden temel event.
 *
 * @property channel Mesajın gönderildiği kanal.
 * @property reader Gelen datayı okurken kullanıyoruz.
 * @property writer Dataları modify edip yollarken kullanıyoruz.
 */
public abstract class PayloadEvent(public val player: Player, public var channel: String, public val writer: ByteArrayDataOutput, public val message: ByteArray) : CancellableEvent() {
    public val reader: ByteArrayDataInput = message.toDataInput()
}
