/*
 * Checks the server lookup and messaging helpers: finding players, worlds and plugins, dispatching
 * commands, broadcasting, and logging to the console and to players. It also covers loading
 * plugins from folders and building conversations. Console output is read through the console
 * sender's recorded messages, and player output through each player's messages list.
 */
package selratra

import java.io.File
import java.util.function.BiConsumer
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertSame
import kotlin.test.assertTrue
import org.bukkit.conversations.Prompt
import selratra.extensions.*

class ServerTest {
    private val console = Host.server.consoleSender.messages
    private val player = Host.player

    @Test
    fun `the server's players, worlds and plugins are looked up, and a disabled plugin is logged`() {
        val plugin = Host.plugin
        assertSame(player, player(player.uniqueId))
        // Name lookup ignores case.
        assertSame(player, player("steve"))
        // Each lookup yields null for an unknown id or name, so the whole chain ends in null.
        assertNull(player(randomUUID()) ?: player("nobody") ?: randomUUID().toPlayer())
        assertSame(player, offlinePlayer(player.uniqueId))
        // A name never seen still gives an offline player with that name.
        assertEquals("Ghost", offlinePlayer("Ghost").name)
        assertSame(Host.world, world("world"))
        assertSame(Host.world, world(Host.world.uid))
        assertSame(plugin, plugin("Test"))
        assertSame(plugin, pluginOf<TestPlugin>("Test"))
        assertTrue(isPluginEnabled(plugin) && isPluginEnabled("Test") && plugins.contains(plugin))
        assertTrue(checkPluginEnabled("Test", "unused"))
        assertFalse(checkPluginEnabled("Absent", "Absent is off"))
        // A missing plugin is logged as an error carrying the given message.
        assertEquals("§cERROR §7- §fAbsent is off", console.last())
        assertTrue(Host.world in worlds && player in onlinePlayers)
    }

    @Test
    fun `commands are dispatched, messages broadcast and logged`() {
        val ran = mutableListOf<String>()
        // The handler receives the sender and the whole command line.
        Host.server.commands["spawn"] = BiConsumer { sender, line -> ran += sender.name + ":" + line }
        dispatchCommands(listOf("spawn now", "unknown"))
        player.dispatchCommand("spawn me")
        // The unknown command reached no handler; the console ran spawn now and the player ran
        // spawn me.
        assertEquals(listOf("CONSOLE:spawn now", "Steve:spawn me"), ran)
        // An unknown command reports false.
        assertFalse(dispatchCommand("unknown"))

        val other = Host.server.addPlayer("Listener", Host.world).apply { permissions += "news" }
        broadcast("all")
        broadcast("news only", "news")
        broadcast("filtered") { name == "Steve" }
        // The other player holds news, so it gets the permission broadcast but not the filtered
        // one; Host.player gets the reverse.
        assertEquals(listOf("all", "news only"), other.messages)
        assertEquals(listOf("all", "filtered"), player.messages.takeLast(2))
        Host.server.removePlayer(other)

        log("info"); logWarning("careful")
        Host.plugin.log("hi"); Host.plugin.logError("bad"); Host.plugin.logWarning("hm")
        // Plain logs go in white, warnings and errors get a labelled prefix, and plugin logs are
        // prefixed with the plugin's name.
        assertEquals(listOf("§finfo", "§eWARNING §7- §fcareful", "§7[§eTest§7] §fhi", "§7[§eTest§7] §cERROR §7- §fbad",
            "§7[§eTest§7] §eWARNING §7- §fhm"), console.takeLast(5))
        player.log("one")
        player.log("two", 3)
        player log listOf("four")
        // Each value goes as its own message and non-strings as their text, so 3 arrives as "3".
        assertEquals(listOf("one", "two", "3", "four"), player.messages.takeLast(4))
    }

    @Test
    fun `plugins load from a folder, or give null when they cannot`() {
        val dir = File(Host.folder, "plugins/Loaded").apply { mkdirs() }
        // main names an existing plugin class, and the loaded plugin takes its name from
        // plugin.yml.
        File(dir, "plugin.yml").writeText("name: Loaded\nmain: selratra.TestPlugin\n")
        assertEquals("Loaded", loadPlugin(dir).name)
        // A folder with no plugin in it gives null.
        assertNull(loadPluginOrNull(File(Host.folder, "nowhere")))
    }

    @Test
    fun `conversations are built with their data for a player`() {
        val prompt = Prompt { "Your name?" }
        // withData puts the pair in the conversation's context, where get reads it back.
        val conversation = Host.plugin.newConversation(prompt, 30).withData("step" to 1).build(player)
        assertSame(player, conversation.context.player)
        assertEquals(1, conversation.context.get<Int>("step"))
        // locate gives null for a key that was never set.
        assertNull(conversation.context.locate<Int>("missing"))
        // Local echo is off, and the prompt and timeout are kept as given.
        assertEquals(listOf(prompt, 30, false), listOf(conversation.firstPrompt, conversation.timeout, conversation.isLocalEchoEnabled))
        // Leaving out the prompt gives a null first prompt, and leaving out the timeout gives 0.
        assertEquals(listOf(null, 10), listOf(Host.plugin.newConversation(10).build(player).firstPrompt, Host.plugin.newConversation(10).build(player).timeout))
        assertEquals(listOf(prompt, 0), Host.plugin.newConversation(prompt).build(player).let { listOf(it.firstPrompt, it.timeout) })
        assertFalse(Host.plugin.newConversation().build(player).isLocalEchoEnabled)
    }
}
