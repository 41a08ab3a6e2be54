/*
 * Checks that libraries reach the system class loader by three routes: a plugin class annotated
 * with its libraries, downloads through LibraryManager, and jars registered or loaded by hand. A
 * local HTTP server answers each requested name with a freshly built jar or with plain text. The
 * jar helper writes jars whose single entry says which jar it came from, so resource can prove
 * that a jar is on the class path. Names starting with flaky fail once with 404 and then succeed,
 * which drives the download failure test.
 */
package selratra

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.util.jar.JarOutputStream
import java.util.zip.ZipEntry
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFails
import kotlin.test.assertTrue
import selratra.library.Libraries
import selratra.library.Library
import selratra.library.LibraryManager

@Libraries([Library("org.example", "first", "1.0"), Library("org.example", "dotted.name", "1.0")])
class LibrariesPlugin : Plugin()

class LibrariesTest {
    /**
     * Names of flaky files already answered once; add returns true only the first time, so the
     * first request for a name gets 404 and later ones get 200.
     */
    private val failed = mutableSetOf<String>()
    /**
     * Port 0 binds a free port on loopback, and url reads the real port back from the server's
     * address.
     */
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            val name = exchange.requestURI.path.substringAfterLast('/')
            // The temp file only holds the bytes, and the entry is named after the requested name,
            // so fetching downloaded.jar yields an entry named downloaded.jar.txt.
            val body = if (name.endsWith(".jar")) jar(File.createTempFile("served", ".jar"), name).readBytes() else "served $name".toByteArray()
            exchange.sendResponseHeaders(if (name.startsWith("flaky") && failed.add(name)) 404 else 200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    private fun url(name: String) = "http://localhost:${http.address.port}/files/$name"
    /**
     * Looks up the entry through the system class loader and gives null when no jar on its path
     * holds it.
     */
    private fun resource(name: String) = ClassLoader.getSystemClassLoader().getResource(name)?.readText()

    /** A jar holding one text file named after the jar, saying which jar it is. */
    private fun jar(file: File, name: String = file.name) = file.apply {
        JarOutputStream(outputStream()).use { it.putNextEntry(ZipEntry("$name.txt")); it.write("in $name".toByteArray()) }
    }

    /**
     * Each test instance builds its own server in the field initializer, so each one must be
     * stopped to free its port.
     */
    @AfterTest
    fun stop() = http.stop(0)

    @Test
    fun `the plugin class's libraries already in the folder are on the class path after onLoad`() {
        // These jars are placed before loading, named name-version.jar after the entries on
        // LibrariesPlugin's annotation.
        listOf("first-1.0.jar", "dotted.name-1.0.jar").forEach { jar(File(LibraryManager.folder, it)) }
        Host.loadPlugin("Libraries", LibrariesPlugin::class)
        assertEquals("in first-1.0.jar", resource("first-1.0.jar.txt"))
        assertEquals("in dotted.name-1.0.jar", resource("dotted.name-1.0.jar.txt"))
    }

    @Test
    fun `downloads are written to files and libraries put on the class path`() {
        assertEquals("served note.txt", Downloader.download(URL(url("note.txt"))).readText())
        val downloaded = LibraryManager.download(url("downloaded.jar"))
        assertEquals(File(LibraryManager.folder, "downloaded.jar"), downloaded)
        assertEquals("in downloaded.jar", resource("downloaded.jar.txt"))

        File(LibraryManager.folder, "registered.jar").delete()
        // Creating a temp file, deleting it and calling mkdirs gives a fresh empty directory, so
        // the registered jar comes from outside LibraryManager.folder.
        LibraryManager.register(jar(File(File.createTempFile("registered", "").apply { delete(); mkdirs() }, "registered.jar")))
        assertEquals("in registered.jar", resource("registered.jar.txt"))
        jar(File(LibraryManager.folder, "loaded.jar"))
        // loaded.jar was written straight into the folder, so only loadAll can bring it onto the
        // class path.
        LibraryManager.loadAll()
        assertEquals("in loaded.jar", resource("loaded.jar.txt"))
        // Membership is checked by the bare name, without the .jar extension.
        assertTrue("loaded" in LibraryManager)
    }

    @Test
    fun `a file already downloaded is kept as it is, and a failed one is not`() {
        val folder = File.createTempFile("kept", "").apply { delete(); mkdirs() }
        File(folder, "kept.txt").writeText("mine")
        // A file already in the folder is returned unchanged instead of the served text.
        assertEquals("mine", Downloader.download(URL(url("kept.txt")), folder).readText())
        // The first flaky request gets 404 and the download throws; the retry then gets the served
        // body, so the failure left no file behind to be kept.
        assertFails { Downloader.download(URL(url("flaky.txt")), folder) }
        assertEquals("served flaky.txt", Downloader.download(URL(url("flaky.txt")), folder).readText())
    }
}
