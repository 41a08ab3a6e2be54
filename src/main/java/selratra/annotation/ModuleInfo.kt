/*
 * Holds the descriptor fields of a plugin and turns them into a string-keyed map. The secondary
 * constructor fills them from a KSP class declaration and a Module value.
 */
package selratra.annotation

import com.google.devtools.ksp.symbol.KSClassDeclaration
import org.bukkit.plugin.PluginLoadOrder

class ModuleInfo(
    val main: String = "",
    val name: String = "",
    val version: String = "1.0.0",
    val author: String = "",
    val description: String = "",
    val website: String = "",
    val load: PluginLoadOrder = PluginLoadOrder.POSTWORLD,
    val authors: Array<String> = arrayOf(),
    val depend: Array<String> = arrayOf(),
    val softDepend: Array<String> = arrayOf(),
    val loadBefore: Array<String> = arrayOf(),
) {
    /**
     * Throws if the declaration has no qualified name. A blank Module name falls back to the
     * simple class name, so foo.Bar gets the name "Bar".
     */
    constructor(template: KSClassDeclaration, plugin: Module) : this(
        template.qualifiedName!!.asString(),
        plugin.name.ifBlank { template.simpleName.asString() },
        plugin.version,
        plugin.author,
        plugin.description,
        plugin.website,
        plugin.load,
        plugin.authors,
        plugin.depend,
        plugin.softDepend,
        plugin.loadBefore,
    )

    fun toMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        map["main"] = main
        map["name"] = name
        map["version"] = version
        map["author"] = author
        map["description"] = description
        map["website"] = website
        // The enum is stored by constant name, so the default becomes "POSTWORLD".
        map["load"] = load.name
        map["authors"] = authors
        // This builds a new array with "WalkResources" added at the end, so depend ["A"] becomes
        // ["A", "WalkResources"]. An empty depend list still yields ["WalkResources"].
        map["depend"] = arrayOf(*depend, "WalkResources")
        map["softdepend"] = softDepend
        map["loadbefore"] = loadBefore
        return map
    }
}
