package selratra

import java.io.File
import java.nio.file.Files
import kotlin.reflect.KClass
import org.bukkit.craftbukkit.CraftServer

class TestPlugin : Plugin()

/**
 * The one stand-in server the tests share: a world, a player, and plugins loaded from folders.
 */
object Host {
    val folder: File = Files.createTempDirectory("selratra").toFile()
    val server = CraftServer()
    val world = server.addWorld("world", File(folder, "world").apply { mkdirs() })
    val player = server.addPlayer("Steve", world)
    val plugin: Plugin by lazy { loadPlugin("Test", TestPlugin::class).also(server.pluginManager::enablePlugin) }

    /** Writes the plugin's plugin.yml (and resources.json when given) to its folder and loads it. */
    fun loadPlugin(name: String, main: KClass<out Plugin>, resources: String? = null): Plugin {
        val dir = File(folder, "plugins/$name").apply { mkdirs() }
        File(dir, "plugin.yml").writeText("name: $name\nmain: ${main.qualifiedName}\n")
        resources?.let { File(dir, "resources.json").writeText(it) }
        return server.pluginManager.loadPlugin(dir) as Plugin
    }
}
