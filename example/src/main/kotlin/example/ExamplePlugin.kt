/*
 * Pairs an example plugin with a resource whose load, enable and disable hooks subscribe to
 * clicks, start a five-run timer and report how often it ran. The plugin publishes itself through
 * its companion on construction.
 */
package example

import org.bukkit.event.player.PlayerInteractEvent
import selratra.Chat
import selratra.CountTask
import selratra.Plugin
import selratra.Resource
import selratra.annotation.AutoResource
import selratra.annotation.Component
import selratra.annotation.Load
import selratra.annotation.Module
import selratra.extensions.scheduleTimer
import selratra.subscribe

@Module(version = "1.0.0", description = "The example plugin of selratra")
class ExamplePlugin : Plugin() {
    init { instance = this }

    companion object {
        lateinit var instance: ExamplePlugin
    }
}

/**
 * Greeter is initialised on first access and reads instance then, so the plugin must already exist
 * by that time.
 */
@AutoResource
object Greeter : Resource(ExamplePlugin.instance) {
    private lateinit var timer: CountTask

    @Component(Load.LOAD)
    fun load() {
        println("LOAD: subscribing to player clicks")
        subscribe<PlayerInteractEvent> { Chat("Hello {player}, you clicked!").log(it.player) }
    }

    @Component(Load.ENABLE)
    fun enable() {
        println("ENABLE: starting a timer of 5 runs, one a tick")
        timer = plugin.scheduleTimer(period = 50L, count = 5) { }
    }

    @Component(Load.DISABLE)
    fun disable() {
        println("DISABLE: the timer ran ${timer.count} times")
    }
}
