/*
 * Checks the plugin lifecycle: load, start and disable each run the plugin's own hook and then the
 * resources' components for that phase. Resources come from a JSON list of class names with
 * priorities. Their methods run by resource priority and then by component priority.
 */
package selratra

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue
import selratra.annotation.Component
import selratra.annotation.Load

class LifecyclePlugin : Plugin() {
    /**
     * Stored so the resources below can name the plugin in their constructors; it must be set
     * before they are first used.
     */
    init { instance = this }
    override fun load() { calls += "load" }
    override fun start() { calls += "start" }
    override fun disable() { calls += "disable" }

    companion object {
        lateinit var instance: LifecyclePlugin
        /**
         * Shared across plugin instances, so each test clears it first.
         */
        val calls = mutableListOf<String>()
    }
}

object FirstResource : Resource(LifecyclePlugin.instance) {
    @Component(Load.LOAD) fun load() { LifecyclePlugin.calls += "first load" }
    @Component(Load.ENABLE) fun enable() { LifecyclePlugin.calls += "first enable" }
    @Component(Load.DISABLE) fun disable() { LifecyclePlugin.calls += "first disable" }
}

class SecondResource : Resource(LifecyclePlugin.instance) {
    @Component(Load.ENABLE, priority = 2) fun later() { LifecyclePlugin.calls += "second enable 2" }
    /**
     * Priority 1 runs before priority 2 even though it is declared later.
     */
    @Component(Load.ENABLE, priority = 1) fun sooner() { LifecyclePlugin.calls += "second enable 1" }
    @Component(Load.LOAD) fun load() { LifecyclePlugin.calls += "second load" }
}

class PluginTest {
    @Test
    fun `components run by resource then component priority, after load, start and disable`() {
        LifecyclePlugin.calls.clear()
        val plugin = Host.loadPlugin("Lifecycle", LifecyclePlugin::class,
            """[{"className":"selratra.SecondResource","priority":2},{"className":"selratra.FirstResource","priority":1}]""")
        Host.server.pluginManager.enablePlugin(plugin)
        Host.server.pluginManager.disablePlugin(plugin)
        assertEquals(listOf("load", "first load", "second load", "start", "first enable", "second enable 1",
            "second enable 2", "disable", "first disable"), LifecyclePlugin.calls)
        assertEquals(2, plugin.resources.size)
    }

    @Test
    fun `a blank or missing resources json gives no resources and a malformed one throws`() {
        // Blank or absent JSON gives no resources, while malformed JSON makes loading throw.
        assertTrue(Host.loadPlugin("Blank", LifecyclePlugin::class, " ").resources.isEmpty())
        assertTrue(Host.loadPlugin("Missing", LifecyclePlugin::class).resources.isEmpty())
        assertFailsWith<Exception> { Host.loadPlugin("Malformed", LifecyclePlugin::class, "[{") }
    }
}
