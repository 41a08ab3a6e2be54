/*
 * Defines a serializable notification, tagged CHAT, whose message lines are processed with
 * PlayerPlaceholder for the given player and passed to the player log extension.
 */
package selratra

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.bukkit.entity.Player
import selratra.extensions.log
import selratra.placeholder.PlayerPlaceholder
import selratra.extensions.collections.process
import selratra.serializer.serial.StringListSerializer

/**
 * 채팅 알림을 정의하는 데이터
 */
@Serializable
@SerialName("CHAT")
open class Chat(

    /**
     * 메시지
     */
    @Serializable(with = StringListSerializer::class)
    var message: List<String>

) : Notification() {

    constructor(vararg message: String) : this(message.toList())

    override fun log(player: Player) {
        // When the inherited notificate flag is false, the player receives nothing.
        if (!notificate) return
        player log message.process(PlayerPlaceholder, player)
    }
}
