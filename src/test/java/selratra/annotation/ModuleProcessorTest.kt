/*
 * Runs Kotlin Symbol Processing in process over a small generated source tree, then reads what
 * ModuleProcessorProvider wrote. plugin.yml must come from @Module and resources.json from
 * @AutoResource. Everything lives in a fresh temporary directory, so outputs from earlier runs
 * cannot leak in.
 */
package selratra.annotation

import com.google.devtools.ksp.impl.KotlinSymbolProcessing
import com.google.devtools.ksp.processing.KSPJvmConfig
import com.google.devtools.ksp.processing.KspGradleLogger
import java.io.File
import java.nio.file.Files
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.serialization.serializer
import org.yaml.snakeyaml.Yaml
import selratra.serializer.json

class ModuleProcessorTest {
    @Test
    fun `the processor writes plugin yml from @Module and resources json from @AutoResource`() {
        val dir = Files.createTempDirectory("ksp").toFile()
        // The sample declares one @Module plugin and two resources, one with priority 3 and one
        // left at the default.
        File(dir, "src/sample/Sample.kt").apply { parentFile.mkdirs() }.writeText("""
            package sample
            import selratra.annotation.*
            @Module(version = "2.0", depend = ["Other"]) class SamplePlugin : selratra.Plugin()
            @AutoResource(priority = 3) class First(plugin: selratra.Plugin) : selratra.Resource(plugin)
            @AutoResource class Second(plugin: selratra.Plugin) : selratra.Resource(plugin)
        """.trimIndent())
        // Every input, cache and output directory points inside the temporary directory.
        val config = KSPJvmConfig.Builder().apply {
            moduleName = "sample"
            sourceRoots = listOf(File(dir, "src"))
            javaSourceRoots = emptyList()
            // The test's own class path serves as the libraries, so the sample can resolve the
            // annotations and base classes.
            libraries = System.getProperty("java.class.path").split(File.pathSeparator).map(::File)
            jdkHome = File(System.getProperty("java.home"))
            projectBaseDir = dir
            outputBaseDir = File(dir, "out")
            cachesDir = File(dir, "caches")
            classOutputDir = File(dir, "out/classes")
            kotlinOutputDir = File(dir, "out/kotlin")
            javaOutputDir = File(dir, "out/java")
            resourceOutputDir = File(dir, "out/resources")
            jvmTarget = "17"
            languageVersion = "2.3"
            apiVersion = "2.3"
        }.build()
        // Runs the processor synchronously with warning-level logging. The output files exist once
        // execute returns.
        KotlinSymbolProcessing(config, listOf(ModuleProcessorProvider()), KspGradleLogger(KspGradleLogger.LOGGING_LEVEL_WARN)).execute()

        // The YAML is read back as a plain map, so each key is checked on its own.
        val yml = Yaml().load<Map<String, Any>>(File(dir, "out/resources/plugin.yml").readText())
        assertEquals("sample.SamplePlugin", yml["main"])
        assertEquals("SamplePlugin", yml["name"])
        assertEquals("2.0", yml["version"])
        assertEquals("POSTWORLD", yml["load"])
        // "WalkResources" is expected after the declared dependency.
        assertEquals(listOf("Other", "WalkResources"), yml["depend"])
        // The file is decoded with the library's shared json instance. Comparing as sets leaves
        // the entry order unchecked.
        val resources = json.decodeFromString(serializer<List<ResourceInfo>>(), File(dir, "out/resources/resources.json").readText())
        // The resource without a priority is written with 0.
        assertEquals(setOf(ResourceInfo("sample.First", 3), ResourceInfo("sample.Second", 0)), resources.toSet())
    }
}
