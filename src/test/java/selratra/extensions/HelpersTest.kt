/*
 * Tests the general helpers: property delegates, class lookup and reflection, creating files and
 * plugin data files, chat text builders and the re-exported server constants. The file checks
 * write to a new temporary directory and to the host plugin's data folder.
 */
package selratra.extensions

import java.io.File
import java.nio.file.Files
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue
import net.minecraft.server.PacketPlayOutTitle
import org.bukkit.enchantments.Enchantment
import selratra.Coordinate
import selratra.Host
import selratra.annotation.Component
import selratra.classOf
import selratra.extensions.constants.CLEAR
import selratra.extensions.constants.PROTECTION_FALL
import selratra.extensions.constants.RESET
import selratra.notnull
import selratra.observable
import selratra.vetoable

class Annotated {
    @Component fun marked() {}
    fun plain() {}
}

class HelpersTest {
    @Test
    fun `observed properties report changes, vetoes keep the old value, notnull fails unset`() {
        val changes = mutableListOf<Pair<Int, Int>>()
        // The callback gets both the old and the new value on each assignment.
        var observed by observable(1) { changes += it.oldValue to it.newValue }
        var guarded by vetoable(1) { it.newValue > 0 }
        val unset by notnull<String>()
        observed = 2
        // The veto rejects -1, so guarded keeps 1 until 5 passes the check.
        guarded = -1
        guarded = 5
        assertEquals(listOf(1 to 2), changes)
        assertEquals(2 to 5, observed to guarded)
        // Reading a notnull delegate that was never set throws IllegalStateException.
        assertFailsWith<IllegalStateException> { unset.length }
    }

    @Test
    fun `classes are loaded by name and searched by reflection`() {
        assertEquals(Coordinate::class.java, classOf("selratra.Coordinate"))
        assertEquals(Coordinate::class.java, classOf<Coordinate>("selratra.Coordinate"))
        // The constructor is matched by parameter classes and is nullable when none fits.
        assertEquals(Coordinate(1.0, 2.0, 3.0), Coordinate::class.constructor(Double::class, Double::class, Double::class)!!.call(1.0, 2.0, 3.0))
        assertEquals(listOf("marked"), Annotated::class.findFunctionsAnnotedWith<Component>().map { it.name })
        assertFailsWith<IndexOutOfBoundsException> { indexError("i") }
        assertFailsWith<NoSuchElementException> { noElementError("e") }
    }

    @Test
    fun `files and folders are made where asked, plugin files in its data folder`() {
        val root = Files.createTempDirectory("files").toString()
        // newFile creates missing parent folders, as for "a/b.txt", and accepts a String or a File
        // as root.
        assertTrue(newFile(root, "a/b.txt").isFile && newFolder(root, "c").isDirectory && newFile(File(root), "d.txt").isFile && newFolder("$root/f").isDirectory)
        assertEquals(File(root, "e"), file(root, "e"))
        val plugin = Host.plugin
        // nbt and dat both end in ".dat", while file adds no extension.
        assertEquals(listOf("x.json", "x.yaml", "x.dat", "x.proto", "x.dat", "x"),
            listOf(plugin.json("x"), plugin.yaml("x"), plugin.nbt("x"), plugin.proto("x"), plugin.dat("x"), plugin.file("x")).map { it.name })
        assertTrue(plugin.newJson("made").isFile && plugin.newFolder("dir").isDirectory)
        // Created plugin files go straight into the plugin's data folder.
        assertEquals(plugin.dataFolder, plugin.newYaml("y").parentFile)
    }

    @Test
    fun `texts and constants are the server's`() {
        // The builder block can style the text. The "bold" entry only passes if isBold was set.
        assertEquals(listOf("", "hi", "bold"), listOf(emptyText().text, newText("hi").text, newText("bold") { isBold = true }.let { if (it.isBold) it.text else "" }))
        assertEquals(Enchantment.PROTECTION_FALL, PROTECTION_FALL)
        assertEquals(listOf(PacketPlayOutTitle.EnumTitleAction.CLEAR, PacketPlayOutTitle.EnumTitleAction.RESET), listOf(CLEAR, RESET))
    }
}
