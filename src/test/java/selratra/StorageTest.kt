/*
 * Checks the library's storage layers against the test host: per-player and per-block session
 * storage, the tag format written by TagIO and TaggedFile, and the local storage of players and
 * blocks that is saved to disk and loaded again. The host's default player and world are shared by
 * every test. The disk tests save first, then clear the in-memory cache, then load. Only values
 * that really came back from the files can pass that order.
 */
package selratra

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.test.Test
import kotlin.test.assertContentEquals
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull
import kotlin.test.assertSame
import kotlin.test.assertTrue
import selratra.extensions.loadPlayerStorage
import selratra.extensions.localStorage
import selratra.extensions.playerRepository
import selratra.extensions.savePlayerStorage
import selratra.extensions.sessionStorage
import selratra.serializer.tag.TagIO
import selratra.serializer.tag.TaggedFile
import selratra.serializer.tag.impl.CompoundTag

class StorageTest {
    /**
     * Builds a new compound on each call, so a comparison always sees two equal but distinct
     * instances. It holds one value of each primitive type, a string, a boolean, a list of mixed
     * types and a nested compound.
     */
    private fun nested() = CompoundTag().apply {
        putAll(mapOf("byte" to 1.toByte(), "short" to 2.toShort(), "int" to 3, "long" to 4L, "float" to 5f, "double" to 6.0,
            "string" to "text", "boolean" to true, "list" to listOf(1, "two"), "inner" to CompoundTag().apply { put("deep", 7) }))
    }

    @Test
    fun `session storage gives typed values, defaults and errors, one storage per player and block`() {
        // Session storage is fetched twice from the same player, and both calls must return the
        // same instance.
        val storage = Host.player.sessionStorage.apply { put("int", 5); put("text", "hi") }
        assertSame(storage, Host.player.sessionStorage)
        assertEquals(5, storage.getInt("int"))
        assertEquals(9, storage.getInt("missing", 9))
        assertNull(storage.getIntOrNull("missing"))
        assertEquals("hi", storage.getString("text"))
        // hasKeyOf checks the type of the stored value as well as the key, so "text" counts as a
        // String but not as an Int.
        assertTrue(storage.hasKeyOf<String>("text") && !storage.hasKeyOf<Int>("text"))
        // A typed getter on a value of another type throws instead of converting it, while a
        // missing key throws IllegalStateException.
        assertFailsWith<ClassCastException> { storage.getInt("text") }
        assertFailsWith<IllegalStateException> { storage.getItem("missing") }
        val block = Host.world.getBlockAt(3, 3, 3)
        // Blocks are looked up again for each access, so storage must follow the coordinates
        // rather than the Block object: (3, 3, 3) shares one storage, and (3, 4, 3) gets another.
        assertSame(block.sessionStorage, Host.world.getBlockAt(3, 3, 3).sessionStorage)
        assertTrue(block.sessionStorage !== Host.world.getBlockAt(3, 4, 3).sessionStorage)
    }

    @Test
    fun `tags with nested values come back through TagIO and tagged files`() {
        // Runs the same round trip with and without compression, since the flag must match on
        // write and read.
        for (compressed in listOf(true, false)) {
            val bytes = ByteArrayOutputStream().also { TagIO.write(nested().apply { put("bytes", byteArrayOf(8, 9)) }, it, compressed) }
            val read = TagIO.read(ByteArrayInputStream(bytes.toByteArray()), compressed)
            // The byte array is removed and checked on its content first, because arrays compare
            // by identity and would make the compound comparison fail.
            assertContentEquals(byteArrayOf(8, 9), read.remove("bytes") as ByteArray)
            assertEquals(nested(), read)
        }
        // An empty compressed stream reads as an empty compound rather than an error.
        assertEquals(CompoundTag(), TagIO.read(ByteArrayInputStream(ByteArray(0)), true))
        // Writes through one TaggedFile and reads through a second one on the same path, so the
        // values can only come from the file.
        val file = TaggedFile(File.createTempFile("tagged", ".dat")).apply { putAll(nested()); save() }
        assertEquals(nested(), TaggedFile(file.file).apply { load() })
    }

    @Test
    fun `player and block local storage come back after a save and a load in a fresh cache`() {
        val other = Host.server.addPlayer("Saved", Host.world)
        // Loading a player with no saved file leaves an empty compound in PlayerLocalStorage under
        // its uniqueId.
        assertEquals(CompoundTag(), other.loadPlayerStorage().let { PlayerLocalStorage[other.uniqueId] })
        other.localStorage.putAll(nested())
        other.savePlayerStorage()
        // Player files live under the world folder in "repository", named by the UUID with a
        // ".dat" suffix.
        assertEquals(File(Host.world.worldFolder, "repository/${other.uniqueId}.dat"), other.uniqueId.playerRepository)
        // Clearing the cache here makes the load below read the file written by savePlayerStorage.
        PlayerLocalStorage.clear()
        other.loadPlayerStorage()
        assertEquals(nested(), other.localStorage)
        // Takes the extra player off the server again once its checks are done.
        Host.server.removePlayer(other)

        Host.world.getBlockAt(1, 2, 3).localStorage.putAll(nested())
        // Same order for blocks: save every block storage, drop the cache, then load everything
        // back and compare by coordinates.
        LocationLocalStorage.saveAll()
        LocationLocalStorage.clear()
        LocationLocalStorage.loadAll()
        assertEquals(nested(), Host.world.getBlockAt(1, 2, 3).localStorage)
    }
}
