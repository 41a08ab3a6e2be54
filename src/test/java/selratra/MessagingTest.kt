/*
 * Tests plugin messaging: channel registration by direction, raw client messages to one or all
 * players, proxy requests, and payload events. Each message is built with buildClientMessage and
 * decoded with toDataInput, reading UTF and int fields in the order they were written. lastMessage
 * reads only the most recent message of Host.player, so each proxy call must be checked before the
 * next one is made.
 */
package selratra

import com.google.common.io.ByteStreams
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import org.bukkit.entity.Player
import selratra.event.PayloadReceiveEvent
import selratra.extensions.Channel
import selratra.extensions.buildClientMessage
import selratra.extensions.connectToServer
import selratra.extensions.registerChannel
import selratra.extensions.sendClientMessage
import selratra.extensions.sendGetServersMessage
import selratra.extensions.sendPlayerCountMessage
import selratra.extensions.sendPlayerListMessage
import selratra.extensions.sendProxyMessage
import selratra.extensions.toDataInput
import selratra.extensions.toDataOutput

class MessagingTest {
    private val plugin = Host.plugin
    private val player = Host.player

    /** The texts of the last plugin message the player got on the channel. */
    private fun lastMessage(channel: String, count: Int): List<String> {
        // Only the final message counts, and a channel mismatch fails the test before any field is
        // read.
        val message = player.pluginMessages.last()
        assertEquals(channel, message.channel)
        val input = message.message.toDataInput()
        return List(count) { input.readUTF() }
    }

    @Test
    fun `channels are registered on the messenger for their direction`() {
        val received = mutableListOf<String>()
        // Records the channel and the first UTF string, so a delivery on both shows up as both:hi.
        val listener = { channel: String, _: Player, message: ByteArray -> received += channel + ":" + message.toDataInput().readUTF() }
        plugin.registerChannel("in", Channel.RECEIVE, listener)
        plugin.registerChannel("out", Channel.SEND)
        // SEND takes no listener; the assertions below show that RECEIVE registers only incoming,
        // SEND only outgoing, and BOTH registers both.
        plugin.registerChannel("both", Channel.BOTH, listener)
        val messenger = Host.server.messenger
        assertTrue(messenger.isIncomingChannelRegistered(plugin, "in") && !messenger.isOutgoingChannelRegistered(plugin, "in"))
        assertTrue(messenger.isOutgoingChannelRegistered(plugin, "out") && !messenger.isIncomingChannelRegistered(plugin, "out"))
        assertTrue(messenger.isIncomingChannelRegistered(plugin, "both") && messenger.isOutgoingChannelRegistered(plugin, "both"))
        // Only both is dispatched, so the received list proves the listener fires for an incoming
        // message on a BOTH channel.
        messenger.dispatchIncomingMessage(player, "both", buildClientMessage { writeUTF("hi") })
        assertEquals(listOf("both:hi"), received)
    }

    @Test
    fun `client messages and BungeeCord requests are sent as their bytes`() {
        val other = Host.server.addPlayer("Other", Host.world)
        val message = buildClientMessage { writeUTF("hello"); writeInt(7) }
        // Without allPlayers the message reaches every player, and the other player gets the exact
        // bytes.
        sendClientMessage("custom", message)
        assertEquals(message.toList(), other.pluginMessages.single().message.toList())
        // With allPlayers false only Host.player receives it, so the other player's count stays at
        // one.
        sendClientMessage("first only", message, allPlayers = false)
        assertEquals("first only", player.pluginMessages.last().channel)
        assertEquals(1, other.pluginMessages.size)

        player.connectToServer("lobby")
        // Each proxy request is the subchannel name followed by its arguments, all as UTF strings.
        assertEquals(listOf("Connect", "lobby"), lastMessage("BungeeCord", 2))
        sendProxyMessage("hey")
        // With no target given, the message is addressed to ALL.
        assertEquals(listOf("Message", "ALL", "hey"), lastMessage("BungeeCord", 3))
        sendProxyMessage("hey", "Steve")
        assertEquals(listOf("Message", "Steve", "hey"), lastMessage("BungeeCord", 3))
        sendPlayerCountMessage("lobby")
        assertEquals(listOf("PlayerCount", "lobby"), lastMessage("BungeeCord", 2))
        sendPlayerListMessage("lobby")
        assertEquals(listOf("PlayerList", "lobby"), lastMessage("BungeeCord", 2))
        sendGetServersMessage()
        assertEquals(listOf("GetServers"), lastMessage("BungeeCord", 1))
        // Removing the extra player means later tests see only Host.player.
        Host.server.removePlayer(other)
    }

    @Test
    fun `payload events read the message and write after it`() {
        val message = buildClientMessage { writeUTF("payload") }
        // The writer starts from the message's bytes, and the reader reads the same bytes.
        val event = PayloadReceiveEvent(player, "ch", message.toDataOutput(), message)
        assertEquals("payload", event.reader.readUTF())
        event.writer.writeUTF("more")
        val input = ByteStreams.newDataInput(event.writer.toByteArray())
        // The writer's bytes read back as the original string and then the appended one, so writes
        // go after the existing payload.
        assertEquals(listOf("payload", "more"), listOf(input.readUTF(), input.readUTF()))
    }
}
