/*
 * Runs at compile time: the provider builds the processor from the environment's code generator,
 * and its first process call scans for Module and AutoResource classes and writes the generated
 * files. It defers no symbols.
 */
package selratra.annotation

import com.google.devtools.ksp.KspExperimental
import com.google.devtools.ksp.getAnnotationsByType
import com.google.devtools.ksp.processing.CodeGenerator
import com.google.devtools.ksp.processing.Dependencies
import com.google.devtools.ksp.processing.Resolver
import com.google.devtools.ksp.processing.SymbolProcessor
import com.google.devtools.ksp.processing.SymbolProcessorEnvironment
import com.google.devtools.ksp.processing.SymbolProcessorProvider
import com.google.devtools.ksp.symbol.KSAnnotated
import com.google.devtools.ksp.symbol.KSClassDeclaration
import kotlinx.serialization.encodeToString
import org.yaml.snakeyaml.Yaml
import selratra.serializer.json

/**
 * Writes plugin.yml from the class annotated with [Module], and resources.json from the classes annotated
 * with [AutoResource], once, in the first round.
 */
@OptIn(KspExperimental::class)
class ModuleProcessor(private val generator: CodeGenerator) : SymbolProcessor {
    /**
     * Set on the first round so later rounds return at once and the same paths are not written
     * twice.
     */
    private var done = false

    override fun process(resolver: Resolver): List<KSAnnotated> {
        if (done) return emptyList()
        done = true
        resolver.getSymbolsWithAnnotation(Module::class.qualifiedName!!).filterIsInstance<KSClassDeclaration>().forEach {
            val info = ModuleInfo(it, it.getAnnotationsByType(Module::class).first())
            // Dependencies(true) marks the file as aggregating over all sources; the YAML body is
            // the map built by ModuleInfo.
            generator.createNewFileByPath(Dependencies(true), "plugin", "yml").writer().use { out -> Yaml().dump(info.toMap(), out) }
        }
        // Each entry keeps the class's qualified name and its annotation's priority, in the order
        // the resolver yields them.
        val resources = resolver.getSymbolsWithAnnotation(AutoResource::class.qualifiedName!!).filterIsInstance<KSClassDeclaration>()
            .map { ResourceInfo(it.qualifiedName!!.asString(), it.getAnnotationsByType(AutoResource::class).first().priority) }.toList()
        // With no AutoResource class, no resources.json is created.
        if (resources.isNotEmpty()) {
            generator.createNewFileByPath(Dependencies(true), "resources", "json").writer().use { it.write(json.encodeToString(resources)) }
        }
        return emptyList()
    }
}

class ModuleProcessorProvider : SymbolProcessorProvider {
    override fun create(environment: SymbolProcessorEnvironment) = ModuleProcessor(environment.codeGenerator)
}
