/*
 * Checks that each tag adapter restores what it saved and that compounds survive a write to a file
 * and a read back. roundTrip saves a value under one key in a new compound and loads it from that
 * key, so each adapter is tested on its own. The inventory checks also put two inventories side by
 * side in one compound to show that their keys keep them apart.
 */
package selratra

import java.io.File
import java.util.UUID
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import net.minecraft.server.NBTTagCompound
import net.minecraft.server.NBTTagString
import org.bukkit.Location
import selratra.extensions.inventory
import selratra.extensions.lore
import selratra.extensions.name
import selratra.nbt.ClassAdapter
import selratra.nbt.CoordinateAdapter
import selratra.nbt.InventoryAdapter
import selratra.nbt.ItemAdapter
import selratra.nbt.ItemListAdapter
import selratra.nbt.LocationAdapter
import selratra.nbt.NamespacedKeyAdapter
import selratra.nbt.OfflinePlayerAdapter
import selratra.nbt.PlayerAdapter
import selratra.nbt.SlotAdapter
import selratra.nbt.TagAdapter
import selratra.nbt.Tags
import selratra.nbt.UUIDAdapter
import selratra.nbt.buildCompound
import selratra.nbt.buildTagList
import selratra.nbt.loadTag
import selratra.nbt.saveTag

class NbtTest {
    /**
     * A stack with an amount, a name and lore, so the checks cover item meta and not only the
     * material.
     */
    private val item = Materials.DIAMOND.toItem(3).name("Gem").lore("a", "b")

    private fun <T> roundTrip(adapter: TagAdapter<T>, value: T): T =
        adapter.load("key", NBTTagCompound().also { adapter.save("key", value, it) })

    @Test
    fun `every adapter loads back what it saved`() {
        assertEquals(item, roundTrip(ItemAdapter, item))
        // List order and both items are kept.
        assertEquals(listOf(item, Materials.STONE.toItem()), roundTrip(ItemListAdapter, mutableListOf(item, Materials.STONE.toItem())))
        assertEquals(Slot(4, item), roundTrip(SlotAdapter, Slot(4, item)))
        val location = Location(Host.world, 1.5, 2.0, -3.25, 90f, 10f)
        assertEquals(location, roundTrip(LocationAdapter, location))
        assertEquals(Coordinate(1.0, 2.5, -3.0), roundTrip(CoordinateAdapter, Coordinate(1.0, 2.5, -3.0)))
        assertEquals(NamespacedKey.of("a", "b"), roundTrip(NamespacedKeyAdapter, NamespacedKey.of("a", "b")))
        val id = UUID.randomUUID()
        assertEquals(id, roundTrip(UUIDAdapter, id))
        assertEquals(Host.player, roundTrip(PlayerAdapter, Host.player))
        // A UUID with no online player behind it loads through PlayerAdapter as null.
        assertNull(PlayerAdapter.load("key", NBTTagCompound().also { UUIDAdapter.save("key", id, it) }))
        assertEquals(Host.player, roundTrip(OfflinePlayerAdapter, Host.player))
        assertEquals(Coordinate::class.java, roundTrip(ClassAdapter, Coordinate::class.java))
        val inventory = inventory("Chest", 18).apply { setItem(0, item); setItem(17, Materials.STONE.toItem()) }
        val loaded = roundTrip(InventoryAdapter, inventory)
        // Title and size come back, the empty slot 1 loads as null, and slot 17 keeps its item.
        assertEquals(listOf("Chest", 18, item, null, Materials.STONE.toItem()),
            listOf(loaded.title, loaded.size, loaded.getItem(0), loaded.getItem(1), loaded.getItem(17)))
        val two = NBTTagCompound().also { InventoryAdapter.save("a", inventory, it); InventoryAdapter.save("b", inventory("Bag", 9), it) }
        // Loading a twice still gives the Chest and its item, so saving b into the same compound
        // did not overwrite a.
        assertEquals(listOf("Chest", item, "Bag"), listOf(InventoryAdapter.load("a", two).title, InventoryAdapter.load("a", two).getItem(0), InventoryAdapter.load("b", two).title))
    }

    @Test
    fun `tags are written to files and built with builders`() {
        // buildCompound passes the compound as it, while buildTagList runs its block on the list
        // itself.
        val tag = buildCompound { it.setString("name", "value"); it.set("list", buildTagList { add(NBTTagString("x")) }) }
        val file = File.createTempFile("tag", ".dat")
        file.saveTag(tag)
        assertEquals(tag, file.loadTag())
        // The same file is overwritten through Tags, and the list entry still reads back as the
        // string x.
        Tags.save(tag, file)
        assertEquals(tag, Tags.load(file))
        assertEquals("x", (Tags.load(file).getList("list", 8).get(0) as NBTTagString).data)
    }
}
