/*
 * Builds byte payloads with Guava data streams and sends them over plugin messaging channels,
 * mainly the BungeeCord channel. Each proxy helper writes a subchannel name with writeUTF, then
 * its arguments, and hands the bytes to sendBungeeCordMessage, which routes through
 * sendClientMessage. registerChannel sets up the incoming listener and outgoing registration a
 * channel needs before messages can flow.
 */
package selratra.extensions

import com.google.common.io.ByteArrayDataInput
import com.google.common.io.ByteArrayDataOutput
import com.google.common.io.ByteStreams
import org.bukkit.entity.Player
import org.bukkit.plugin.messaging.PluginMessageListener
import selratra.Plugin

/**
 * Applies block to a fresh output and returns everything it wrote, e.g. writeUTF("GetServers")
 * yields a two-byte length prefix followed by the ten characters.
 */
public inline fun buildClientMessage(block: ByteArrayDataOutput.() -> Unit): ByteArray {
    return ByteStreams.newDataOutput().apply(block).toByteArray()
}

public fun ByteArray.toDataInput(): ByteArrayDataInput = ByteStreams.newDataInput(this)

/**
 * The output is sized to this array and already holds its bytes, so any further writes append
 * after them.
 */
public fun ByteArray.toDataOutput(): ByteArrayDataOutput =
    ByteStreams.newDataOutput(size).apply { write(this@toDataOutput) }

public fun sendClientMessage(
    channel: String,
    message: ByteArray,
    allPlayers: Boolean = true
) {
    if (allPlayers) {
        server.sendPluginMessage(channel, message)
    } else {
        // With no player online the message is dropped silently and nothing is reported to the
        // caller.
        val player = onlinePlayers.firstOrNull() ?: return

        player.sendPluginMessage(channel, message)
    }
}

/**
 * Defaults to false, so the payload goes through only the first online player rather than a
 * server-wide broadcast.
 */
public fun sendBungeeCordMessage(message: ByteArray, allPlayers: Boolean = false) {
    sendClientMessage("BungeeCord", message, allPlayers)
}

public fun Player.connectToServer(server: String) {
    val data = ByteStreams.newDataOutput().apply {
        writeUTF("Connect")
        writeUTF(server)
    }.toByteArray()

    this.sendPluginMessage("BungeeCord", data)
}

public fun sendProxyMessage(message: String, player: String? = null) {
    val data = ByteStreams.newDataOutput().apply {
        writeUTF("Message")
        // A null player targets "ALL" instead of a single named player.
        writeUTF(player ?: "ALL")
        writeUTF(message)
    }.toByteArray()
    sendBungeeCordMessage(data)
}

public fun sendPlayerCountMessage(server: String) {
    val data = ByteStreams.newDataOutput().apply {
        writeUTF("PlayerCount")
        writeUTF(server)
    }.toByteArray()
    sendBungeeCordMessage(data)
}

public fun sendPlayerListMessage(server: String) {
    val data = ByteStreams.newDataOutput().apply {
        writeUTF("PlayerList")
        writeUTF(server)
    }.toByteArray()
    sendBungeeCordMessage(data)
}

public fun sendGetServersMessage() {
    val data = ByteStreams.newDataOutput().apply {
        writeUTF("GetServers")
    }.toByteArray()
    sendBungeeCordMessage(data)
}

public fun Plugin.registerChannel(
    channel: String,
    type: Channel = Channel.BOTH,
    listener: PluginMessageListener = this
) {
    val messenger = server.messenger
    when (type) {
        Channel.RECEIVE -> messenger.registerIncomingPluginChannel(this, channel, listener)
        Channel.SEND -> messenger.registerOutgoingPluginChannel(this, channel)
        // BOTH registers the listener for incoming messages and the outgoing direction on the same
        // channel; listener defaults to this plugin itself.
        Channel.BOTH -> {
            messenger.registerIncomingPluginChannel(this, channel, listener)
            messenger.registerOutgoingPluginChannel(this, channel)
        }
    }
}
