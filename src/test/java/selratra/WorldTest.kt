/*
 * Tests the world-facing extensions. Block material data and neighbour lookups are checked, then
 * inventory rows and custom mob registration and spawning. Entity flags are edited through the NBT
 * tag, a Behavior subclass is run, and custom blocks and clicks are matched. The entity checks run
 * in sequence on one spawned walker. Its flags are set first, then changed through applyTag, so
 * later assertions depend on earlier steps.
 */
package selratra

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import net.minecraft.server.EntityInsentient
import net.minecraft.server.EntityTypes
import net.minecraft.server.World
import org.bukkit.Location
import org.bukkit.entity.Ageable
import org.bukkit.entity.EntityType
import org.bukkit.entity.Zombie
import org.bukkit.event.block.Action
import org.bukkit.event.inventory.InventoryType
import org.bukkit.event.player.PlayerInteractEvent
import org.bukkit.material.MaterialData
import org.bukkit.util.Vector
import selratra.block.Click
import selratra.entity.Entities
import selratra.entity.Mob
import selratra.extensions.*

@Mob(EntityType.ZOMBIE, "walker")
class Walker(world: World) : EntityInsentient(world)

class Unmarked(world: World) : EntityInsentient(world)

/**
 * Records every callback name in calls, so the test can assert the exact order in which Behavior
 * drives them.
 */
class Wander(entity: org.bukkit.entity.Entity) : Behavior(entity) {
    val calls = mutableListOf<String>()
    // canExecute always answers true and canContinue always answers false, so the sequence does
    // not depend on the entity.
    override fun canExecute() = true.also { calls += "canExecute" }
    override fun canContinue() = false.also { calls += "canContinue" }
    override fun startup() { calls += "startup" }
    override fun shutdown() { calls += "shutdown" }
    override fun execute() { calls += "execute" }
}

class WorldTest {
    private val world = Host.world

    @Test
    fun `blocks keep material data and reach their neighbours, inventories fill rows`() {
        // materialData returns the block itself, which lets the calls below chain on the same
        // block at (50, 1, 50).
        val block = world.getBlockAt(50, 1, 50).materialData(MaterialData(Materials.STONE, 3))
        assertEquals(MaterialData(Materials.STONE, 3), block.materialData)
        assertEquals(Materials.DIRT to 1.toByte(), block.materialData(Materials.DIRT, 1).let { it.type to it.data })
        assertEquals(Materials.GLASS to 2.toByte(), block.type(Materials.GLASS).data(2).let { it.material to it.data })
        // Offsets, traced from (50, 1, 50): up(2) is y 3, south and north are z +1 and -1, east
        // and west are x +1 and -1. Diagonals combine the two, so southwest is (49, 1, 51) and
        // northeast is (51, 1, 49).
        assertEquals(listOf(world.getBlockAt(50, 3, 50), world.getBlockAt(50, 0, 50), world.getBlockAt(50, 1, 51), world.getBlockAt(50, 1, 49),
            world.getBlockAt(51, 1, 50), world.getBlockAt(49, 1, 50), world.getBlockAt(49, 1, 51), world.getBlockAt(49, 1, 49),
            world.getBlockAt(51, 1, 51), world.getBlockAt(51, 1, 49)),
            listOf(block.up(2), block.down(), block.south(), block.north(), block.east(), block.west(), block.southwest(),
                block.northwest(), block.southeast(), block.northeast()))
        assertEquals(listOf(Materials.AIR, 0.toByte()), listOf(emptyData().itemType, newData(Materials.STONE, 0).data))

        // 27 slots make three rows of nine, so row 1 is slots 9 to 17.
        val inventory = inventory("Shop", 27).apply { setItem(10, Materials.DIAMOND.toItem()) }
        // Without replaces, filling row 1 skips occupied slots, so the diamond in slot 10 stays.
        inventory.fillRow(1, Materials.STONE)
        assertEquals(listOf(Materials.STONE, Materials.DIAMOND, Materials.STONE), listOf(9, 10, 17).map { inventory.getItem(it)!!.type })
        // Slots 8 and 18 sit just outside row 1, and they must stay empty.
        assertFalse(inventory.hasItem(8) || inventory.hasItem(18))
        // With replaces = true the diamond is overwritten too, and all nine slots become dirt.
        inventory.fillRow(1, Materials.DIRT.toItem(), replaces = true)
        assertEquals(List(9) { Materials.DIRT }, (9..17).map { inventory.getItem(it)!!.type })
        // A hopper inventory has 5 slots and keeps the title it was given.
        assertEquals(5 to "Hopper", inventory(InventoryType.HOPPER, "Hopper").let { it.size to it.title })
    }

    @Test
    fun `custom entities are registered, spawned and changed through their tags`() {
        assertFailsWith<IllegalStateException> { Entities.register<Unmarked>() }
        Entities.register<Walker>()
        // Registration fills the three EntityTypes maps: name to class in c, class to name in d,
        // and class to the id 54 in f.
        assertEquals(listOf(Walker::class.java, "walker", 54), listOf(EntityTypes.c["walker"], EntityTypes.d[Walker::class.java], EntityTypes.f[Walker::class.java]))
        val location = Location(world, 60.0, 1.0, 60.0)
        val walker = Entities.spawn<Walker>(location)
        val entity = walker.bukkitEntity
        assertEquals(location, entity.location)
        assertTrue(entity in world.entities)

        entity.isSilent = true
        entity.isInvulnerable = true
        entity.hasAI = false
        // Unset flags start false. hasAI reads false here because it was just switched off.
        assertEquals(listOf(true, false, true, false), listOf(entity.isSilent, entity.isPersistent, entity.isInvulnerable, entity.hasAI))
        // applyTag edits the entity's saved tag and puts it back. The new PersistenceRequired flag
        // then shows in isPersistent, and the Silent flag set earlier is still in the tag.
        entity.applyTag { it.setBoolean("PersistenceRequired", true) }
        assertTrue(entity.isPersistent && entity.tag.getBoolean("Silent"))
        entity.applyStorage { it["level"] = 3 }
        assertEquals(3, entity.storage["level"])
        // The block gets the current velocity, so the result is that vector plus (0, 1, 0).
        entity.applyVelocity { it.add(Vector(0.0, 1.0, 0.0)) }
        assertEquals(Vector(0.0, 1.0, 0.0), entity.velocity)

        val pig = world.spawn(location, Ageable::class.java)
        pig.isBaby = true
        // isBaby, isAdult and isAdult() must all agree for an Ageable.
        assertTrue(pig.isBaby && !pig.isAdult && !pig.isAdult())
        val zombie = world.spawn(location, Zombie::class.java).apply { isAdult = false }
        // Setting isAdult to false makes the zombie a baby, while the spawned walker is not one.
        assertTrue(zombie.isBaby && !entity.isBaby)

        val wander = Wander(entity)
        // The calls list below must come out in this order for a(), b(), c(), e() and d().
        assertEquals(listOf(true, false), listOf(wander.a(), wander.b()))
        wander.c(); wander.e(); wander.d()
        assertEquals(listOf("canExecute", "canContinue", "startup", "execute", "shutdown"), wander.calls)
        assertEquals(entity, wander.entity)
    }

    @Test
    fun `custom blocks are found by type and clicks by action`() {
        val crate = Crate()
        // The anonymous AbstractBlock is added so that the lookup by type has something to filter
        // out.
        Host.world.customBlocks += listOf(crate, object : selratra.block.AbstractBlock() {})
        assertEquals(listOf(crate), world.getCustomBlocksBy<Crate>())
        // PHYSICAL is expected to count as a right click.
        assertEquals(listOf(Click.LEFT, Click.LEFT, Click.RIGHT, Click.RIGHT),
            listOf(Action.LEFT_CLICK_AIR, Action.LEFT_CLICK_BLOCK, Action.RIGHT_CLICK_BLOCK, Action.PHYSICAL).map(Click::from))
        val click = PlayerInteractEvent(Host.player, Action.RIGHT_CLICK_AIR)
        assertTrue(click.isRightClick() && !click.isLeftClick() && Click.from(click.action).isRight)
    }
}
