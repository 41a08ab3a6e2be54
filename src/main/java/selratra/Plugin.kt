/*
 * Base plugin class that ties the server's load, enable and disable callbacks to overridable hooks
 * and resource triggers. At each stage the subclass hook runs first and the matching Load trigger
 * fires after it. Resource entries come from a bundled resources.json file.
 */
package selratra

import java.io.BufferedReader
import java.util.LinkedList

import kotlin.Pair
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.serializer

import org.bukkit.entity.Player
import org.bukkit.event.Listener
import org.bukkit.plugin.java.JavaPlugin
import org.bukkit.plugin.messaging.PluginMessageListener

import selratra.annotation.Load
import selratra.annotation.ResourceInfo
import selratra.library.Libraries
import selratra.library.Library
import selratra.library.LibraryManager
import selratra.serializer.json

abstract class Plugin : JavaPlugin(), CoroutineScope, Listener, PluginMessageListener, ResourceLoader {
    /**
     * This context has no Job, so it provides no parent that could cancel child coroutines.
     */
    override val coroutineContext: CoroutineContext = EmptyCoroutineContext

    /**
     * Each resource is paired with the ResourceInfo entry it was made from.
     */
    override val resources: MutableList<Pair<Resource, ResourceInfo>> = LinkedList()

    /**
     * Empty defaults, so subclasses override only the stages they need.
     */
    open fun load() {}
    open fun start() {}
    open fun disable() {}

    /**
     * The class's @Library and @Libraries jars go on the class path first. Resources are refreshed
     * before load() so that subclass hooks and LOAD triggers see the current list.
     */
    override fun onLoad() {
        (listOfNotNull(javaClass.getAnnotation(Library::class.java)) + javaClass.getAnnotation(Libraries::class.java)?.libraries.orEmpty())
            .forEach { LibraryManager.downloadFromMaven(it.group, it.artifact, it.version) }
        updateResources()
        load()
        triggerResource(Load.LOAD)
    }

    override fun onEnable() {
        start()
        triggerResource(Load.ENABLE)
    }

    override fun onDisable() {
        disable()
        triggerResource(Load.DISABLE)
        // On a context without a Job, cancel() throws IllegalStateException; runCatching swallows
        // it so shutdown still completes.
        runCatching {
            cancel()
        }
    }

    /**
     * A missing file (getResource returns null) or a blank file gives an empty list. Malformed
     * JSON still throws from decodeFromString.
     */
    override fun getRawResources(): List<ResourceInfo> =
        getResource("resources.json")?.bufferedReader()?.use(BufferedReader::readText)?.takeIf(String::isNotBlank)
            ?.let { json.decodeFromString(serializer<List<ResourceInfo>>(), it) } ?: listOf()

    /**
     * Plugin messages are accepted and ignored unless a subclass overrides this.
     */
    override fun onPluginMessageReceived(channel: String, player: Player, message: ByteArray) = Unit
}
