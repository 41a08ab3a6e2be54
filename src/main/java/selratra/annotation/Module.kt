package selratra.annotation

import org.bukkit.plugin.PluginLoadOrder

/**
 * Marks a module's plugin class; the processor writes its plugin.yml from these values.
 */
@Target(AnnotationTarget.CLASS)
annotation class Module(
    val name: String = "",
    val version: String = "1.0.0",
    val author: String = "",
    val description: String = "",
    val website: String = "",
    val load: PluginLoadOrder = PluginLoadOrder.POSTWORLD,
    val authors: Array<String> = [],
    val depend: Array<String> = [],
    val softDepend: Array<String> = [],
    val loadBefore: Array<String> = [],
)
