/*
 * Mutable axis-aligned box in double coordinates, built from blocks, entities, locations or an
 * AxisAlignedBB, and tested for overlap or containment. grow and shrink change the box in place,
 * and return it so calls can be chained. BoundingBoxSerializer stores a box as the colon-joined
 * string from toString and rebuilds it through from.
 */
package selratra

import kotlinx.serialization.Serializable
import net.minecraft.server.AxisAlignedBB
import org.bukkit.Location
import org.bukkit.World
import org.bukkit.block.Block
import org.bukkit.entity.Entity

@Serializable(with = BoundingBoxSerializer::class)
data class BoundingBox(
        var minX: Double,
        var minY: Double,
        var minZ: Double,
        var maxX: Double,
        var maxY: Double,
        var maxZ: Double
) {
    constructor(min: Block, max: Block) : this(min.location, max.location)
    constructor(min: Entity, max: Entity) : this(min.location, max.location)
    constructor(axis: AxisAlignedBB) : this(axis.a, axis.b, axis.c, axis.d, axis.e, axis.f)
    /**
     * Coordinates are copied as given without sorting, and the world is dropped, so min must hold
     * the smaller values on every axis.
     */
    constructor(min: Location, max: Location) : this(
            min.x,
            min.y,
            min.z,
            max.x,
            max.y,
            max.z
    )

    fun grow(radius: Int) = apply {
        minX -= radius
        minY -= radius
        minZ -= radius
        maxX += radius
        maxY += radius
        maxZ += radius
    }

    /**
     * Shrinking by more than half a side leaves min above max, and such a box then overlaps
     * nothing and contains nothing.
     */
    fun shrink(radius: Int) = apply {
        minX += radius
        minY += radius
        minZ += radius
        maxX -= radius
        maxY -= radius
        maxZ -= radius
    }

    fun isColliding(other: BoundingBox): Boolean = isCollidingX(other) && isCollidingY(other) && isCollidingZ(other)

    /**
     * Strict comparison means touching faces do not count: X spans 0..1 and 1..2 give 1 < 1, which
     * is false.
     */
    fun isCollidingX(other: BoundingBox): Boolean = other.maxX > minX && other.minX < maxX

    fun isCollidingY(other: BoundingBox): Boolean = other.maxY > minY && other.minY < maxY

    fun isCollidingZ(other: BoundingBox): Boolean = other.maxZ > minZ && other.minZ < maxZ

    fun isInside(loc: Location): Boolean {
        // Unlike the overlap tests, bounds are inclusive, so a point on a face counts as inside.
        return (minX <= loc.x && loc.x <= maxX) && (minY <= loc.y && loc.y <= maxY) && (minZ <= loc.z && loc.z <= maxZ)
    }

    fun isInside(block: Block) : Boolean = this.isInside(block.location)

    fun isInside(entity: Entity) : Boolean = this.isInside(entity.location)

    fun toAxis() = AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ)

    /**
     * toInt truncates toward zero, so -0.5 becomes 0 instead of -1.
     */
    fun toStructureBox(world: World) = StructureBox(world, minX.toInt(), minY.toInt(), minZ.toInt(), maxX.toInt(), maxY.toInt(), maxZ.toInt())

    override fun toString() = "$minX:$minY:$minZ:$maxX:$maxY:$maxZ"

    companion object {
        /**
         * Expects six colon-separated numbers and ignores any extras. Fewer parts throw
         * IndexOutOfBoundsException, and non-numeric parts throw NumberFormatException.
         */
        fun from(string: String) : BoundingBox {
            val split = string.split(':')
            return BoundingBox(
                    split[0].toDouble(),
                    split[1].toDouble(),
                    split[2].toDouble(),
                    split[3].toDouble(),
                    split[4].toDouble(),
                    split[5].toDouble()
            )
        }
    }
}
