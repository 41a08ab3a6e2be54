/*
 * Tests subscription helpers on the shared Host plugin: priority ordering, ignoreCancelled, type
 * filtering, derived values of library events and suspending handlers. Nothing here unregisters
 * its subscribers, so they stay attached for any later event of their type.
 */
package selratra

import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertSame
import kotlin.test.assertTrue
import org.bukkit.event.Event
import org.bukkit.event.EventPriority
import org.bukkit.event.block.Action
import org.bukkit.event.player.PlayerInteractEvent
import selratra.event.EntityFallEvent
import selratra.event.EntityJumpEvent
import selratra.event.EntityTickEvent
import selratra.event.PlayerCommandTabCompleteEvent
import selratra.event.PlayerTickEvent
import selratra.extensions.call
import selratra.extensions.listening
import selratra.extensions.subscribe
import selratra.extensions.subscribeSuspend

class EventsTest {
    private val plugin = Host.plugin
    private val resource = object : Resource(plugin) {}

    @Test
    fun `subscribers get events of their type and subtypes, by priority, honouring ignoreCancelled`() {
        val seen = mutableListOf<String>()
        // The test expects PlayerTickEvent, fired below, to reach this EntityTickEvent subscriber
        // as a subtype.
        plugin.subscribe<EntityTickEvent>(EventPriority.HIGH) { seen += "plugin high" }
        StandardListener().listening<EntityTickEvent>(plugin, EventPriority.LOW) { seen += "listener low" }
        resource.listening<PlayerTickEvent>(EventPriority.MONITOR, ignoreCancelled = true) { seen += "resource monitor" }
        resource.subscribe<PlayerTickEvent>(EventPriority.LOWEST) { seen += "resource lowest" }
        // Never fired in this test; its absence from seen shows unrelated types are not delivered.
        plugin.listening<PlayerInteractEvent> { seen += "other type" }

        PlayerTickEvent(Host.player).call()
        // Order follows priority, LOWEST to MONITOR, not registration order.
        assertEquals(listOf("resource lowest", "listener low", "plugin high", "resource monitor"), seen)
        seen.clear()
        // Cancelling skips only the ignoreCancelled subscriber; call() returns the event so its
        // flag can be read.
        assertTrue(PlayerTickEvent(Host.player).apply { isCancelled = true }.call().isCancelled)
        assertEquals(listOf("resource lowest", "listener low", "plugin high"), seen)
    }

    @Test
    fun `the library's events carry their derived values`() {
        val block = Host.world.getBlockAt(1, 64, 1).apply { setMaterial(Materials.STONE) }
        val falls = mutableListOf<Materials>()
        // Cancels every jump, so the next check sees the handler's cancellation.
        plugin.subscribe<EntityJumpEvent> { it.isCancelled = true }
        plugin.subscribe<EntityFallEvent> { falls += it.material }
        assertTrue(EntityJumpEvent(Host.player, block).call().isCancelled)
        EntityFallEvent(Host.player, block, 3f).call()
        assertEquals(listOf(Materials.STONE), falls)
        // lastToken is the text after the last space, or the whole buffer when there is none.
        assertEquals("he", PlayerCommandTabCompleteEvent(Host.player, "/say he", mutableListOf()).lastToken)
        assertEquals("/say", PlayerCommandTabCompleteEvent(Host.player, "/say", mutableListOf()).lastToken)
    }

    @Test
    fun `suspending subscribers run in the plugin's scope with the event`() {
        // += calls add, which throws once the four slots are full.
        val received = ArrayBlockingQueue<Pair<String, Event>>(4)
        plugin.subscribeSuspend<PlayerInteractEvent> { received += "plugin" to it }
        StandardListener().subscribeSuspend<PlayerInteractEvent>(plugin) { received += "listener" to it }
        StandardListener().subscribeSuspend(PlayerInteractEvent::class, plugin) { received += "typed listener" to it }
        resource.subscribeSuspend<PlayerInteractEvent> { received += "resource" to it }
        val event = PlayerInteractEvent(Host.player, Action.LEFT_CLICK_AIR).call()
        // Handlers finish on other threads, so each result is awaited up to five seconds; a
        // timeout yields null and !! fails.
        val got = List(4) { received.poll(5, TimeUnit.SECONDS)!! }
        assertEquals(setOf("plugin", "listener", "typed listener", "resource"), got.map { it.first }.toSet())
        got.forEach { assertSame(event, it.second) }
        // No fifth delivery arrived, so each subscriber ran once.
        assertFalse(received.isNotEmpty())
    }
}
