/*
 * Exercises the location extensions and shapes against Host.world: text round trips, neighbouring
 * locations, spawning, and sound and particle delivery. It also checks the points each shape
 * generates. Shapes are built around the fixed point at and need generatePath called before path
 * is read. The drawing checks rely on blocks set by earlier draws in the same test.
 */
package selratra

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import net.minecraft.server.EnumParticle
import net.minecraft.server.PacketPlayOutWorldParticles
import org.bukkit.Location
import org.bukkit.Sound
import org.bukkit.entity.Zombie
import selratra.extensions.*
import selratra.shape.circle
import selratra.shape.contains
import selratra.shape.cube
import selratra.shape.display
import selratra.shape.draw
import selratra.shape.line
import selratra.shape.quad
import selratra.shape.sphere

class LocationsTest {
    private val world = Host.world
    private val at = Location(world, 100.0, 10.0, 100.0)

    @Test
    fun `locations are written as text and read back, moved in every direction`() {
        val location = Location(world, 1.5, 2.0, -3.7, 90f, 10f)
        // The short form keeps only the world and block coordinates: 1.5 becomes 1 and -3.7
        // becomes -4, so values are floored, not rounded, and yaw and pitch are dropped.
        assertEquals("world:1:2:-4", location.stringify())
        // With true the text keeps exact coordinates plus yaw and pitch, so the location reads
        // back equal.
        assertEquals(location, location(location.stringify(true), true))
        assertEquals(Location(world, 1.0, 2.0, -4.0), location(location.stringify()))
        assertEquals(Location(world, 1.0, 2.0, -4.0), simpleLocation("world:1:2:-4"))
        assertEquals(location, fullLocation("world:1.5:2.0:-3.7:90.0:10.0"))
        val origin = Location(world, 0.0, 0.0, 0.0)
        // The default distance is one block; south is +z, north -z, east +x and west -x, and each
        // diagonal combines one x step with one z step.
        assertEquals(listOf(Location(world, 0.0, 2.0, 0.0), Location(world, 0.0, -1.0, 0.0), Location(world, 0.0, 0.0, 1.0),
            Location(world, 0.0, 0.0, -1.0), Location(world, 1.0, 0.0, 0.0), Location(world, -1.0, 0.0, 0.0),
            Location(world, -1.0, 0.0, 1.0), Location(world, -1.0, 0.0, -1.0), Location(world, 1.0, 0.0, 1.0), Location(world, 1.0, 0.0, -1.0)),
            listOf(origin.up(2.0), origin.down(), origin.south(), origin.north(), origin.east(), origin.west(), origin.southwest(),
                origin.northwest(), origin.southeast(), origin.northeast()))
        assertEquals(Location(world, 1.0, 2.0, 3.0), origin.getRelative(1.0, 2.0, 3.0))
    }

    @Test
    fun `entities are spawned and found near, sounds and particles reach the world's players`() {
        val zombie = at.spawn<Zombie>()
        assertEquals(at, zombie.location)
        // The zombie is exactly 2 blocks from the query centre on x, so a distance equal to the
        // radius still counts.
        assertEquals(listOf(zombie), at.clone().add(2.0, 0.0, 0.0).getNearbyEntities(2.0, 1.0, 1.0))
        assertTrue(at.getNearbyEntities(0.5, 0.5, 0.5).none { it != zombie })
        at.playSound(Sound.LEVEL_UP, 0.5f)
        assertEquals(Sound.LEVEL_UP to 0.5f, Host.player.sounds.last().let { it.sound to it.volume })
        at.playParticle(Particle(EnumParticle.FLAME), 3)
        // The packet carries the location as floats, zero offsets and speed, and the requested
        // count.
        assertEquals(PacketPlayOutWorldParticles(EnumParticle.FLAME, 100f, 10f, 100f, 0f, 0f, 0f, 0f, 3), Host.player.handle.playerConnection.sent.last())
    }

    @Test
    fun `shapes build their paths, contain, draw and display them`() {
        // Radius 2 with 4 points gives x values 102, 100, 98 and 100, a quarter turn apart
        // starting on +x; rounding to three decimals hides sine and cosine error.
        val circle = at.circle(2.0, 4).apply { generatePath() }
        assertEquals(listOf(102.0, 100.0, 98.0, 100.0), circle.path.map { Math.round(it.x * 1000) / 1000.0 })
        val sphere = at.sphere(3.0, 5).apply { generatePath() }
        assertEquals(List(5) { 3.0 }, sphere.path.map { it.toVector().subtract(at.toVector()).run { Math.round(Math.sqrt(x * x + y * y + z * z) * 1000) / 1000.0 } })
        val line = at.line(at.clone().add(3.0, 0.0, 0.0), 4).apply { generatePath() }
        // Both ends are included: 4 points over 3 blocks gives a step of 1.
        assertEquals(listOf(100.0, 101.0, 102.0, 103.0), line.path.map { it.x })
        val quad = at.quad(2.0, 2.0, 2, 2).apply { generatePath() }
        // A 2 by 2 quad with 2 points per side starts one block below at on x and z and steps by
        // 1, with x outer and z inner, so it stops at 100 and never reaches 101.
        assertEquals(listOf(99.0 to 99.0, 99.0 to 100.0, 100.0 to 99.0, 100.0 to 100.0), quad.path.map { it.x to it.z })
        // The third size is the height: 4 over 2 points gives y values 10 and 12, and 2 by 2 by 2
        // points gives 8 in all.
        val cube = at.cube(2.0, 2.0, 4.0, 2, 2, 2)
        val path = cube.generatePath()
        // Calling generatePath again yields an equal list, so regenerating does not pile up
        // points.
        assertEquals(path, cube.generatePath())
        assertEquals(listOf(10.0, 12.0), path.map { it.y }.distinct())
        assertEquals(8, path.size)
        assertTrue(cube.contains(Location(world, 99.0, 12.0, 99.0)))

        line.draw(Materials.STONE)
        assertEquals(List(4) { Materials.STONE }, line.path.map { it.block.type })
        quad.draw(Materials.DIRT) { location.blockX == 99 }
        // Only blocks with x 99 take dirt; the third point stays air, and the fourth, at 100, 10,
        // 100, keeps the stone the line drew there.
        assertEquals(listOf(Materials.DIRT, Materials.DIRT, Materials.AIR, Materials.STONE), quad.path.map { it.block.type })
        // sent is the live list, so clearing it here leaves only the display packets for the count
        // check.
        val sent = Host.player.handle.playerConnection.sent.apply { clear() }
        line.display(Particle(EnumParticle.HEART))
        line.display(Host.player, Particle(EnumParticle.HEART), amount = 2)
        // Displaying to the world sends one particle per point by default, and displaying to the
        // player with amount 2 sends two per point, four points each time.
        assertEquals(listOf(1, 1, 1, 1, 2, 2, 2, 2), sent.map { (it as PacketPlayOutWorldParticles).count })
    }
}
