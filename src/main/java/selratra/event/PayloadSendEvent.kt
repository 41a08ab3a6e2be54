package selratra.event

import com.google.common.io.ByteArrayDataOutput
import org.bukkit.entity.Player

/**
 * Giden payload datalarında kullandığımız bir extender. [PayloadEvent]
 */
public open class PayloadSendEvent(player: Player, channel: String, writer: ByteArrayDataOutput, message: ByteArray) : PayloadEvent(player, channel, writer, message)
