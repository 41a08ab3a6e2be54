package selratra.event

import com.google.common.io.ByteArrayDataOutput
import org.bukkit.entity.Player

/**
 * Gelen payload datalarında kullandığımız bir extender.
 */
public open class PayloadReceiveEvent(player: Player, channel: String, writer: ByteArrayDataOutput, message: ByteArray) : PayloadEvent(player, channel, writer, message)
