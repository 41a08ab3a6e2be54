/*
 * Checks BoundingBox and StructureBox arithmetic, conversion and block iteration, plus Coordinate
 * and NamespacedKey parsing, all against the shared Host world.
 */
package selratra

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import org.bukkit.Location
import org.bukkit.util.BlockVector
import org.bukkit.util.Vector
import selratra.extensions.axis
import selratra.extensions.boundingBox

class GeometryTest {
    private val world = Host.world

    @Test
    fun `bounding boxes grow, shrink, collide on all axes and hold their bounds`() {
        val box = BoundingBox(0.0, 0.0, 0.0, 2.0, 2.0, 2.0)
        assertTrue(box.isColliding(BoundingBox(1.0, 1.0, 1.0, 3.0, 3.0, 3.0)))
        assertFalse(box.isColliding(BoundingBox(5.0, 0.0, 0.0, 6.0, 2.0, 2.0)))
        // Touching at x = 2 is not a collision; the boxes must overlap.
        assertFalse(box.isColliding(BoundingBox(2.0, 0.0, 0.0, 3.0, 2.0, 2.0)))
        // A point on the face x = 2 counts as inside, while 2.1 does not.
        assertTrue(box.isInside(Location(world, 2.0, 0.0, 1.0)) && !box.isInside(Location(world, 2.1, 0.0, 1.0)))
        // copy() keeps box unchanged; grow(1) lowers each min and raises each max by 1.
        assertEquals(BoundingBox(-1.0, -1.0, -1.0, 3.0, 3.0, 3.0), box.copy().grow(1))
        // shrink(1) on a 2-wide box meets in the middle at 1.0.
        assertEquals(BoundingBox(1.0, 1.0, 1.0, 1.0, 1.0, 1.0), box.copy().shrink(1))
        assertEquals(box, BoundingBox.from(box.toString()))
        assertEquals(box, BoundingBox(box.toAxis()))
        assertEquals(StructureBox(world, 0, 0, 0, 2, 2, 2), box.toStructureBox(world))
        val entity = world.spawn(Location(world, 10.0, 0.0, 10.0), org.bukkit.entity.Entity::class.java)
        // Default entity box: 0.6 wide around x and z (10 ± 0.3) and 1.8 tall from the feet.
        assertEquals(BoundingBox(9.7, 0.0, 9.7, 10.3, 1.8, 10.3), entity.boundingBox)
        entity.boundingBox = box
        assertEquals(2.0, entity.axis.d)
    }

    @Test
    fun `structure boxes count, hold and walk every block, max included`() {
        // Corners come in unsorted; the next line shows each axis sorted into min and max.
        val box = StructureBox(Location(world, 2.0, 5.0, 0.0), Location(world, 0.0, 4.0, 1.0))
        assertEquals(StructureBox(world, 0, 4, 0, 2, 5, 1), box)
        // Max is included: 3 × 2 × 2 blocks gives 12.
        assertEquals(12, box.volume)
        assertEquals(8, box.corners.toSet().size)
        assertEquals(Location(world, 1, 5, 1), box.relative(1, 1, 1))
        val blocks = box.map { it.location }
        assertEquals(12, blocks.toSet().size)
        // x changes fastest, then y, then z: after x 0..2 at y 4 comes x 0 at y 5.
        assertEquals(listOf(Location(world, 0, 4, 0), Location(world, 1, 4, 0), Location(world, 2, 4, 0), Location(world, 0, 5, 0)), blocks.take(4))
        assertTrue(blocks.all(box::isInside) && box.corners.all(box::isInside))
        assertFalse(box.isInside(Location(world, 3, 4, 0)))
        assertTrue(box.isColliding(StructureBox(world, 1, 4, 0, 3, 6, 2)))
        // A box starting at this box's max x, 2, is not counted as colliding.
        assertFalse(box.isColliding(StructureBox(world, 2, 4, 0, 3, 6, 2)))
        assertEquals(StructureBox(world, -1, 3, -1, 3, 6, 2), box.copy().grow(1))
        // On y 4..5 and z 0..1 shrinking crosses over, and the expected box keeps min above max
        // rather than re-sorting.
        assertEquals(StructureBox(world, 1, 5, 1, 1, 4, 0), box.copy().shrink(1))
        assertEquals(box, StructureBox.from(box.toString()))
        // Block coordinates carry over as they are, so max stays 2.0, 5.0, 1.0.
        assertEquals(BoundingBox(0.0, 4.0, 0.0, 2.0, 5.0, 1.0), box.toBoundingBox())
    }

    @Test
    fun `coordinates and namespaced keys convert, parse and order`() {
        val coordinate = Coordinate.of(1, 2.5, -3)
        assertEquals(coordinate, Coordinate.from(coordinate.toString()))
        assertEquals(Location(world, 1.0, 2.5, -3.0), coordinate.toLocation(world))
        assertEquals(Vector(1.0, 2.5, -3.0), coordinate.toVector())
        assertTrue(coordinate.toBlockVector() is BlockVector)
        assertEquals(coordinate, Coordinate.from(Location(world, 1.0, 2.5, -3.0)))
        assertEquals(coordinate, Coordinate.from(Vector(1.0, 2.5, -3.0)))
        val key = namespacedKeyOf("Plugin", "Key")
        assertEquals(NamespacedKey("plugin", "key"), key)
        assertEquals(key, NamespacedKey.from("Plugin:KEY"))
        // Keys sort by namespace first: a:z comes before b:a.
        assertEquals(listOf("a:z", "b:a"), listOf(NamespacedKey.of("b", "a"), NamespacedKey.of("a", "z")).sorted().map { it.toString() })
    }
}
