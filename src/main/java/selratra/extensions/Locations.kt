/*
 * Extension helpers for Bukkit locations and blocks: per-location storage, text formatting, shape
 * generators that return lists of points, particle and sound shortcuts, and offset helpers. The
 * shape generators build new locations through getRelative, clone plus add, or the Location
 * constructor. Shapes built with getRelative or the constructor drop yaw and pitch. The compass
 * helpers all route through getRelative(BlockFace), which scales the face's unit offsets.
 */
package selratra.extensions

import org.bukkit.Location
import org.bukkit.Sound
import org.bukkit.block.Block
import org.bukkit.block.BlockFace
import org.bukkit.entity.Entity
import org.bukkit.entity.Player
import org.bukkit.util.Vector
import selratra.LocationLocalStorage
import selratra.LocationSessionStorage
import selratra.Particle
import selratra.Storage
import selratra.serializer.tag.impl.CompoundTag

/**
 * The storage is created on first read and then returned again for an equal location, so callers
 * can mutate it in place.
 */
val Location.localStorage: CompoundTag get() = LocationLocalStorage.getOrPut(this) { CompoundTag() }
/**
 * A block shares its storage with its block location, so reads through the block or its location
 * reach the same entry.
 */
val Block.localStorage: CompoundTag get() = location.localStorage
val Location.sessionStorage: Storage get() = LocationSessionStorage.getOrPut(this) { Storage() }
val Block.sessionStorage: Storage get() = location.sessionStorage

inline fun <reified T : Entity> Location.spawn(): T {
    return world.spawn(this, T::class.java)
}

/**
 * Delegates to the deprecated toText so both names produce identical output.
 */
fun Location.stringify(fully: Boolean = false): String {
    return this.toText(fully)
}

@Deprecated("Changed function name", ReplaceWith("stringify"))
fun Location.toText(fully: Boolean = false): String {
    // The short form floors to block coordinates, so x = 10.7 gives 10 and x = -0.5 gives -1,
    // while the full form keeps exact doubles plus yaw and pitch.
    return if (fully) "${world.name}:$x:$y:$z:$yaw:$pitch" else "${world.name}:$blockX:$blockY:$blockZ"
}

fun Location.getNearbyEntities(x: Double, y: Double, z: Double): List<Entity> {
    return this.world.getNearbyEntities(this, x, y, z).toList()
}

fun Location.generateCirclePath(radius: Double, amount: Int): List<Location> = buildList {
    // The points are evenly spaced by angle; with amount = 4 the angles are 0, π/2, π and 3π/2,
    // giving points at +x, +z, -x and -z from the centre; amount = 0 yields an empty list.
    val increment = (2 * Math.PI) / amount
    repeat(amount) {
        val angle = it * increment;
        val x = this@generateCirclePath.x + radius * Math.cos(angle)
        val z = this@generateCirclePath.z + radius * Math.sin(angle)
        add(Location(this@generateCirclePath.world, x, this@generateCirclePath.y, z))
    }
}

fun Location.generateSpherePath(radius: Double, points: Int): List<Location> = buildList {
    // Spreads the points evenly over the sphere using the golden angle
    val goldenAngle = Math.PI * (3.0 - Math.sqrt(5.0))
    for (i in 0 until points) {
        // y runs linearly from 1 down to -1; with points = 3 it takes 1, 0, -1, so r is 0, radius,
        // 0 and the first and last points sit at the poles.
        val y = 1.0 - (i / (points - 1.0)) * 2
        val theta = goldenAngle * i

        val r = Math.sqrt(1 - y * y) * radius
        val x = Math.cos(theta) * r
        val z = Math.sin(theta) * r
        add(this@generateSpherePath.getRelative(x, y * radius, z))
    }
}

fun Location.generateLinePath(end: Location, points: Int): List<Location> = buildList {
    // The step is the span divided by points - 1 so both endpoints are included: from x = 0 to x =
    // 8 with 5 points gives 0, 2, 4, 6, 8.
    val increment = end.toVector().subtract(this@generateLinePath.toVector())
            .divide(Vector(points - 1.0, points - 1.0, points - 1.0))
    for (i in 0 until points) {
        val location = this@generateLinePath.clone().add(increment.clone().multiply(i))
        add(location)
    }
}

fun Location.generateQuadPath(width: Double, length: Double, pointsWidth: Int = 1, pointsLength: Int = 1): List<Location> = buildList {
    // The grid starts at the corner half a width and half a length back from the centre.
    val corner = this@generateQuadPath.clone().subtract(width / 2, 0.0, length / 2)
    // The far edge is excluded: width 4 with 2 points gives x offsets -2 and 0 from the centre,
    // and the defaults yield only the corner.
    val incrementWidth = width / pointsWidth
    val incrementlength = length / pointsLength
    for (x in 0 until pointsWidth) {
        for (z in 0 until pointsLength) {
            val location = corner.clone().add(x * incrementWidth, 0.0, z * incrementlength)
            add(location)
        }
    }
}

fun Location.generateCubePath(width: Double, length: Double, heigth: Double, pointsWidth: Int = 1, pointsLength: Int = 1, pointsHeigth: Int = 1): List<Location> = buildList {
    val incrementHeigth = heigth / pointsHeigth

    // Stacks quad layers upward from this height with the top excluded, giving pointsWidth ×
    // pointsLength × pointsHeigth points in total.
    for (y in 0 until pointsHeigth) {
        addAll(this@generateCubePath.clone().add(0.0, y * incrementHeigth, 0.0).generateQuadPath(width, length, pointsWidth, pointsLength))
    }
}

@Suppress("NOTHING_TO_INLINE")
inline fun Location.playParticle(particle: Particle, amount: Int = 1) {
    particle.play(this@playParticle, amount)
}

@Suppress("NOTHING_TO_INLINE")
inline fun Location.playParticle(player: Player, particle: Particle, amount: Int = 1) {
    particle.play(player, this@playParticle, amount)
}

@Suppress("NOTHING_TO_INLINE")
inline fun Location.playSound(sound: Sound, volume: Float = 1f, pitch: Float = 1f) {
    world.playSound(this, sound, volume, pitch)
}

fun Location.getRelative(x: Double, y: Double, z: Double): Location {
    // The result has default yaw and pitch.
    return Location(this.world, this.x + x, this.y + y, this.z + z)
}

fun Location.getRelative(face: BlockFace, distance: Double = 1.0): Location {
    // Diagonal faces set both modX and modZ, so e.g. northeast moves distance along each axis,
    // about 1.41 × distance in a straight line.
    return this.getRelative(face.modX * distance, face.modY * distance, face.modZ * distance)
}

fun Location.up(distance: Double = 1.0): Location {
    return this.getRelative(0.0, distance, 0.0)
}

fun Location.down(distance: Double = 1.0): Location {
    return this.getRelative(0.0, -distance, 0.0)
}

fun Location.south(distance: Double = 1.0): Location {
    return this.getRelative(BlockFace.SOUTH, distance)
}

fun Location.north(distance: Double = 1.0): Location {
    return this.getRelative(BlockFace.NORTH, distance)
}

fun Location.east(distance: Double = 1.0): Location {
    return this.getRelative(BlockFace.EAST, distance)
}

fun Location.west(distance: Double = 1.0): Location {
    return this.getRelative(BlockFace.WEST, distance)
}

fun Location.southwest(distance: Double = 1.0): Location {
    return this.getRelative(BlockFace.SOUTH_WEST, distance)
}

fun Location.northwest(distance: Double = 1.0): Location {
    return this.getRelative(BlockFace.NORTH_WEST, distance)
}

fun Location.southeast(distance: Double = 1.0): Location {
    return this.getRelative(BlockFace.SOUTH_EAST, distance)
}

fun Location.northeast(distance: Double = 1.0): Location {
    return this.getRelative(BlockFace.NORTH_EAST, distance)
}
