/*
 * Checks how notifications reach Host.player: chat lines go to its messages, while action bars,
 * titles and tab lists go out as packets on its connection. {player} is filled with the player's
 * name. Notifications with notificate set to false send nothing.
 */
package selratra

import kotlin.test.Test
import kotlin.test.assertEquals
import net.md_5.bungee.api.chat.TextComponent
import net.minecraft.server.ChatComponentText
import net.minecraft.server.PacketPlayOutChat
import net.minecraft.server.PacketPlayOutPlayerListHeaderFooter
import net.minecraft.server.PacketPlayOutTitle
import selratra.extensions.action
import selratra.extensions.constants.SUBTITLE
import selratra.extensions.constants.TIMES
import selratra.extensions.constants.TITLE
import selratra.extensions.log
import selratra.extensions.tablist
import selratra.extensions.title

class NotificationsTest {
    private val player = Host.player
    /**
     * A getter, so each use reads the connection's current list.
     */
    private val packets get() = player.handle.playerConnection.sent

    @Test
    fun `notifications reach the player with the placeholders filled, and disabled ones send nothing`() {
        player.messages.clear()
        packets.clear()
        player.log(Chat("Hi {player}", "second line"))
        ActionBar("Bar {player}").log(player)
        Title("Title {player}", "Sub {player}", 1, 2, 3).log(player)
        // Exact equality of both lists below proves that these disabled notifications added
        // nothing.
        listOf(Chat("no"), ActionBar("no"), Title("no", "no")).forEach { it.notificate = false; it.log(player) }
        assertEquals(listOf("Hi Steve", "second line"), player.messages)
        // A title goes out as three packets, title, subtitle and times, with the times 1, 2 and 3
        // as given.
        assertEquals(listOf(PacketPlayOutChat(ChatComponentText("Bar Steve"), 2),
            PacketPlayOutTitle(TITLE, ChatComponentText("Title Steve")),
            PacketPlayOutTitle(SUBTITLE, ChatComponentText("Sub Steve")),
            PacketPlayOutTitle(TIMES, null, 1, 2, 3)), packets)
    }

    @Test
    fun `players get action bars, titles, tab lists and text components`() {
        packets.clear()
        // A number is accepted and sent as its text.
        player.action(42)
        player.title("T")
        player.tablist("head", "foot")
        assertEquals("42", (packets[0] as PacketPlayOutChat).component.text)
        // A title without a subtitle still sends an empty subtitle, followed by times of 20, 40
        // and 20.
        assertEquals(listOf("T", ""), packets.subList(1, 3).map { (it as PacketPlayOutTitle).text.text })
        assertEquals(PacketPlayOutTitle(20, 40, 20), packets[3])
        assertEquals(listOf("head", "foot"), (packets[4] as PacketPlayOutPlayerListHeaderFooter).let { listOf(it.header.text, it.footer.text) })
        player.log(TextComponent("component"))
        // The component may arrive prefixed with §f, which is stripped before comparing.
        assertEquals("component", player.messages.last().removePrefix("§f"))
    }
}
