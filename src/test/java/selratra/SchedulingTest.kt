/*
 * Checks the scheduling extensions on Host.server: one-shot tasks, delayed tasks, timers, counted
 * timers, coroutine launches and tickables. Every task records into runs. The test advances the
 * server by whole ticks and compares the counts, and the expected counts match each tick covering
 * 50 units of delay or period.
 */
package selratra

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import selratra.extensions.launch
import selratra.extensions.schedule
import selratra.extensions.scheduleLater
import selratra.extensions.scheduleTimer
import selratra.interfaces.Tickable

class SchedulingTest {
    private val plugin = Host.plugin
    private val runs = mutableMapOf<String, Int>()
    private fun ran(name: String) { runs[name] = (runs[name] ?: 0) + 1 }

    @Test
    fun `tasks run at their delay in ticks, timers repeat, counted timers run count times`() {
        plugin.schedule { ran("now") }
        plugin.schedule(async = true) { ran("async") }
        plugin.scheduleLater(250) { ran("later") }
        // Cancelled at once, so cancelled never appears in runs.
        plugin.scheduleLater(250) { ran("cancelled") }.cancel()
        plugin.scheduleLater(100.milliseconds, async = true) { ran("later async") }
        val timer = plugin.scheduleTimer(period = 100, delay = 100) { ran("timer") }
        plugin.scheduleTimer(period = 50.milliseconds, async = true) { ran("duration timer") }
        plugin.scheduleTimer(period = 50, count = 3) { ran("counted") }
        plugin.scheduleTimer(period = 100.milliseconds, count = 2, async = true) { ran("counted duration") }

        Host.server.tick(1)
        // After one tick only tasks without a delay have run, each once, including the first run
        // of each timer that has no delay.
        assertEquals(mapOf("now" to 1, "async" to 1, "duration timer" to 1, "counted" to 1, "counted duration" to 1), runs)
        Host.server.tick(4)
        // At 50 per tick, period 100 with delay 100 runs at ticks 2 and 4, the 50 ms timer runs
        // once per tick, and counted timers stop at their counts.
        assertEquals(mapOf("now" to 1, "async" to 1, "later" to 1, "later async" to 1, "timer" to 2, "duration timer" to 5,
            "counted" to 3, "counted duration" to 2), runs)
        timer.cancel()
        Host.server.tick(10)
        // The cancelled timer and the exhausted counted timer gain no runs over ten more ticks.
        assertEquals(2, runs["timer"])
        assertEquals(3, runs["counted"])
        assertTrue(timer.isCancelled)
    }

    @Test
    fun `a task cancels itself from its action`() {
        // The action runs with the task as receiver, so it can cancel itself after its second run.
        plugin.scheduleTimer(period = 50) { ran("self"); if (runs["self"] == 2) cancel() }
        Host.server.tick(5)
        assertEquals(2, runs["self"])
    }

    @Test
    fun `launch with an amount runs that many times`() {
        val done = CountDownLatch(3)
        CoroutineScope(Dispatchers.Default).launch(1.milliseconds, 3) { done.countDown() }
        // The launches run on another thread, so the test waits on the latch for up to five
        // seconds.
        assertTrue(done.await(5, TimeUnit.SECONDS))
    }

    @Test
    fun `tickables are ticked by the server until unregistered`() {
        val tickable = object : Tickable {
            // The server increments ticks and calls onTick on each tick while the tickable is
            // registered.
            override var ticks = 0
            var onTicks = 0
            override fun onTick() { onTicks++ }
        }
        tickable.register()
        Host.server.tick(3)
        tickable.unregister()
        Host.server.tick(3)
        // Only the three ticks before unregister are counted.
        assertEquals(3, tickable.ticks)
        assertEquals(3, tickable.onTicks)
    }
}
