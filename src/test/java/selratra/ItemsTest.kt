/*
 * Exercises item extensions on the shared Host world: NBT tags and storage, unbreakable and
 * custom-block flags, the builder and newItem overloads, skull creation and conversion, lore
 * descriptions, and placeholder processing on strings and items. Most checks change an item
 * through one helper and read it back through another.
 */
package selratra

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNotSame
import kotlin.test.assertNull
import kotlin.test.assertTrue
import org.bukkit.enchantments.Enchantment
import org.bukkit.inventory.ItemFlag
import org.bukkit.inventory.meta.SkullMeta
import org.bukkit.material.MaterialData
import org.bukkit.material.SkullItem
import selratra.block.AbstractBlock
import selratra.extensions.*
import selratra.extensions.strings.process
import selratra.placeholder.PlayerPlaceholder
import selratra.serializer.tag.impl.CompoundTag

/**
 * Bare AbstractBlock subclass used only as the class recorded as a custom block part.
 */
class Crate : AbstractBlock()

class ItemsTest {
    @Test
    fun `item tags, storage and custom block parts stay on the item`() {
        val item = newItem(Materials.STONE).applyTag { setString("custom", "yes") }
        assertEquals("yes", item.tag.getString("custom"))
        assertTrue(newItem(Materials.STONE).apply { isUnbreakable = true }.isUnbreakable && newItem(Materials.STONE).setCustomBlockPart<Crate>().isCustomBlockPart)
        // Storage written by applyStorage and by assigning storage reads back the same.
        assertEquals(listOf(1, 1), listOf(newItem(Materials.STONE).applyStorage { put("a", 1) }, newItem(Materials.STONE).apply { storage = CompoundTag().apply { put("a", 1) } }).map { it.storage["a"] })
        item.applyStorage { put("coins", 10) }
        assertEquals(10, item.storage["coins"])
        // The storage read here is changed and assigned back; the next check expects both keys.
        item.storage = item.storage.apply { put("gems", 2) }
        assertEquals(mapOf("coins" to 10, "gems" to 2), item.storage.toMap())
        assertFalse(item.isUnbreakable)
        item.isUnbreakable = true
        assertTrue(item.isUnbreakable && item.tag.getString("custom") == "yes")

        assertFalse(item.isCustomBlockPart)
        // customBlockPart stays null until setCustomBlockPart marks the item.
        assertNull(item.customBlockPart)
        item.setCustomBlockPart<Crate>()
        assertTrue(item.isCustomBlockPart)
        assertEquals<Class<*>?>(Crate::class.java, item.customBlockPart)
        // The crate's block is made glass; getItem must give a glass item marked with Crate's
        // class.
        val crate = Crate().apply { block = Host.world.getBlockAt(0, 1, 0).apply { setMaterial(Materials.GLASS) } }
        assertEquals(Materials.GLASS, crate.getItem().type)
        assertEquals<Class<*>?>(Crate::class.java, crate.getItem().customBlockPart)
    }

    @Test
    fun `items are built with name, lore, flags, enchantments, amount, durability, data and type`() {
        val item = buildItem {
            type(Materials.DIAMOND_SWORD); name("Blade"); lore("one", "two"); flags(ItemFlag.HIDE_ENCHANTS)
            enchantments(Enchantment.DAMAGE_ALL to 2); amount(2); durability(5)
        }
        // durability is a Short, hence 5.toShort(); the first 2 is the enchantment level, the
        // second the amount.
        assertEquals(listOf(Materials.DIAMOND_SWORD, "Blade", listOf("one", "two"), setOf(ItemFlag.HIDE_ENCHANTS), 2, 2, 5.toShort()),
            listOf(item.type, item.name, item.lore, item.flags, item.enchantments[Enchantment.DAMAGE_ALL], item.amount, item.durability))
        // A line break in the text splits it into two lore lines.
        assertEquals(listOf("a", "b"), newItem(Materials.STONE).lore("a\nb").lore)
        assertEquals(listOf("c"), newItem(Materials.STONE).lore(listOf("c")).lore)
        assertEquals("STONE", newItem(Materials.STONE).name)
        val model = newItem(Materials.STONE)
        // The results are discarded; the next assertion checks that building from model left it
        // unchanged.
        listOf(newItem(model, 2), newItem(model, "N"), newItem(model, listOf("x")), newItem(model, "N", listOf("x"), 3))
        assertEquals(listOf("STONE", listOf<String>(), 1), listOf(model.name, model.lore, model.amount))
        assertEquals(listOf(Materials.AIR, 0), emptyItem().let { listOf(it.type, it.amount) })
        assertEquals(MaterialData(Materials.STONE, 2), newItem(MaterialData(Materials.STONE, 2), "Named").data(Materials.STONE, 2).data)
        // copy applies the block to a new item: item keeps "Blade", and the copy matches a renamed
        // clone but not item.
        val copy = item.copy { name = "Copy" }
        assertEquals("Blade", item.name)
        assertTrue(copy.similar(item.clone().name("Copy")) && !copy.similar(item))
    }

    @Test
    fun `heads carry their texture or owner`() {
        // The texture url is expected on both the skull meta and the material data.
        val head = createHead(Heads.RED.url)
        assertEquals(Materials.PLAYER_SKULL, head.type)
        assertEquals(Heads.RED.url, (head.itemMeta as SkullMeta).url)
        assertEquals(Heads.RED.url, (head.data as SkullItem).url)
        assertEquals(listOf("Red", listOf("l")), Heads.RED.toItem("Red", listOf("l")).let { listOf(it.name, it.lore) })
        assertEquals("Steve", (Host.player.head.itemMeta as SkullMeta).owner)
        assertEquals("Alex", (createHeadOwner("Alex").itemMeta as SkullMeta).owner)
        val stone = newItem(Materials.STONE)
        // copyToHead leaves stone as stone and returns a player skull.
        val copied = stone.copyToHead(Heads.BLUE.url)
        assertEquals(listOf(Materials.STONE, Materials.PLAYER_SKULL), listOf(stone.type, copied.type))
        assertEquals("Steve", (stone.copyToHeadOwner(Host.player).itemMeta as SkullMeta).owner)
        assertEquals(Materials.DIRT, stone.copyToMaterial(Materials.DIRT).type)
        // changeToHeadOwner alters stone itself; the next line reads a skull owner from it.
        stone.changeToHeadOwner("Alex")
        assertEquals("Alex", (stone.itemMeta as SkullMeta).owner)
        assertEquals(Heads.GRAY.url, (stone.changeToHead(Heads.GRAY.url).itemMeta as SkullMeta).url)
    }

    @Test
    fun `descriptions go into the lore at the start, at an index or at the end`() {
        val item = newItem(Materials.STONE).lore("a", "b")
        // From lore [a, b], atStart gives [x, y, a, b]; inserting z at index 1 then gives [x, z,
        // y, a, b].
        item.describes(Description("x\ny"), atStart = true)
        item.describes(Description("z"), 1)
        assertEquals(listOf("x", "z", "y", "a", "b"), item.lore)
        val lines = mutableListOf("a").apply { this += Description(listOf("end")) }
        assertEquals(listOf("a", "end"), lines)
    }

    @Test
    fun `placeholders are replaced in texts and items, and copies leave the original alone`() {
        // The placeholder fills {player} with the name; the lambda overload fills {n} with 1.
        assertEquals("hi Steve 1", "hi {player} {n}".process(PlayerPlaceholder, Host.player).process("{n}") { 1 })
        assertEquals("1 2 3", "{a} {b} {c}".process("{a}", 1).process("{b}" to 2).process(mapOf("{c}" to 3)))
        assertEquals("1 2", "{a} {b}".process("{a}" to 1, "{b}" to 2))
        val model = newItem(Materials.STONE, "{player} {a}", listOf("{b}", "{player}"))
        // Each processCopy returns a new item, so the chain builds on the previous copy; {x}
        // matches nothing and changes nothing.
        val copy = model.processCopy(PlayerPlaceholder, Host.player).processCopy("{a}" to 1).processCopy("{b}" to 2, "{x}" to 0)
        assertEquals(listOf("Steve 1", listOf("2", "Steve")), listOf(copy.name, copy.lore))
        assertEquals("{player} {a}", model.name)
        // Only {player} and then {a} are replaced, so {b} stays in the lore.
        assertEquals(listOf("Steve 9", listOf("{b}", "Steve")), model.processCopy(model, PlayerPlaceholder, Host.player)
            .process(mapOf("{a}" to 9)).let { listOf(it.name, it.lore) })
        // Without Copy, model itself changes, and {a} is left as is.
        model.process(PlayerPlaceholder, Host.player)
        assertEquals("Steve {a}", model.name)
        assertNotSame(model, copy)
    }
}
