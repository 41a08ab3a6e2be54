/*
 * Describes an axis-aligned box of whole-block coordinates in one world, stored as inclusive min
 * and max corners. The secondary constructors sort two arbitrary points into min and max.
 * Positions, volume, corners and containment are all derived from those six ints. The box can be
 * iterated block by block through StructureBoxIterator, and it round-trips through a
 * colon-separated string that StructureBoxSerializer relies on.
 */
package selratra

import kotlinx.serialization.Serializable
import org.bukkit.Bukkit
import org.bukkit.Location
import org.bukkit.World
import org.bukkit.block.Block
import org.bukkit.entity.Entity

@Serializable(with = StructureBoxSerializer::class)
data class StructureBox(
    var world: World,
    var minX: Int, var minY: Int, var minZ: Int,
    var maxX: Int, var maxY: Int, var maxZ: Int
) : Iterable<Block> {

    constructor(min: Block, max: Block) : this(min.location, max.location)
    constructor(min: Entity, max: Entity) : this(min.location, max.location)
    /**
     * Takes the world from the first point and sorts each axis, so (5,70,0) and (1,64,9) give min
     * (1,64,0) and max (5,70,9).
     */
    constructor(min: Location, max: Location) : this(
        min.world,
        Math.min(min.blockX, max.blockX), Math.min(min.blockY, max.blockY), Math.min(min.blockZ, max.blockZ),
        Math.max(min.blockX, max.blockX), Math.max(min.blockY, max.blockY), Math.max(min.blockZ, max.blockZ)
    )

    val minPosition get() = Location(world, minX, minY, minZ)
    val maxPosition get() = Location(world, maxX, maxY, maxZ)

    /**
     * Bounds are inclusive, hence the +1: min 0 and max 9 on every axis give 10*10*10 = 1000
     * blocks.
     */
    val volume get() = (maxX - minX + 1) * (maxY - minY + 1) * (maxZ - minZ + 1)
    val corners get() = listOf(
        minPosition,
        Location(world, minX, minY, maxZ),
        Location(world, minX, maxY, minZ),
        Location(world, minX, maxY, maxZ),
        Location(world, maxX, minY, minZ),
        Location(world, maxX, minY, maxZ),
        Location(world, maxX, maxY, minZ),
        maxPosition
    )

    /**
     * Offsets count from the min corner and are not clamped to the box.
     */
    fun relative(x: Int, y: Int, z: Int) = Location(world, minX + x, minY + y, minZ + z)

    /**
     * Mutates this box in place and returns it for chaining; grow(1) on 0..9 gives -1..10 on each
     * axis.
     */
    fun grow(radius: Int) = apply {
        minX -= radius
        minY -= radius
        minZ -= radius
        maxX += radius
        maxY += radius
        maxZ += radius
    }
    fun shrink(radius: Int) = apply {
        minX += radius
        minY += radius
        minZ += radius
        maxX -= radius
        maxY -= radius
        maxZ -= radius
    }

    /**
     * Comparisons are strict, so boxes that only share a boundary coordinate, such as one max
     * equal to the other's min, do not count as colliding.
     */
    fun isColliding(other: StructureBox) = isCollidingX(other) && isCollidingY(other) && isCollidingZ(other)
    fun isCollidingX(other: StructureBox) = other.maxX > this.minX && other.minX < this.maxX
    fun isCollidingY(other: StructureBox) = other.maxY > this.minY && other.minY < this.maxY
    fun isCollidingZ(other: StructureBox) = other.maxZ > this.minZ && other.minZ < this.maxZ
    /**
     * Both bounds are inclusive, like the iterator and the corners: a block at maxX is inside.
     */
    fun isInside(loc: Location) = this.minX <= loc.blockX && loc.blockX <= maxX
            && this.minY <= loc.blockY && loc.blockY <= maxY
            && this.minZ <= loc.blockZ && loc.blockZ <= maxZ
    fun isInside(block: Block) = isInside(block.location)
    fun isInside(entity: Entity) = isInside(entity.location)

    fun toBoundingBox() = BoundingBox(minX.toDouble(), minY.toDouble(), minZ.toDouble(), maxX.toDouble(), maxY.toDouble(), maxZ.toDouble())

    companion object {
        // Parses the "world:minX:minY:minZ:maxX:maxY:maxZ" form written by toString.
        fun from(string: String) = string.split(':', limit = 7)
            .let {
                // Throws if the world is not loaded, a field is not an integer, or fewer than
                // seven fields are present.
                StructureBox(
                    Bukkit.getWorld(it[0])!!,
                    it[1].toInt(),
                    it[2].toInt(),
                    it[3].toInt(),
                    it[4].toInt(),
                    it[5].toInt(),
                    it[6].toInt()
                )
            }
    }

    /**
     * A box in world "world" from 0,64,0 to 9,70,9 gives world:0:64:0:9:70:9.
     */
    override fun toString() = "${world.name}:$minX:$minY:$minZ:$maxX:$maxY:$maxZ"

    override fun iterator(): Iterator<Block> = StructureBoxIterator(this)
}
