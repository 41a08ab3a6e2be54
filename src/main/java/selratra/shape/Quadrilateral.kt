/*
 * Models a quadrilateral around a center Location with width, length and a point count per side.
 * generatePath stores the generateQuadPath result in path, and quad() builds one from a Location.
 */
@file:UseContextualSerialization(forClasses = [Location::class])

package selratra.shape

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.UseContextualSerialization
import org.bukkit.Location
import selratra.extensions.generateQuadPath

@Serializable
data class Quadrilateral (
        var center: Location,
        var width: Double,
        var length: Double,
        var pointsWidth: Int,
        var pointsLength: Int
) : Shape {
    /**
     * Not serialized, so a decoded instance must call generatePath before path is read.
     */
    @Transient
    override lateinit var path: List<Location>

    /**
     * Recomputes on every call, so changes to the var fields reach path only after calling again.
     */
    override fun generatePath(): List<Location> {
        path = center.generateQuadPath(width, length, pointsWidth, pointsLength)
        return path
    }
}

fun Location.quad(width: Double, length: Double, pointsWidth: Int, pointsLength: Int) : Quadrilateral {
    return Quadrilateral(this, width, length, pointsWidth, pointsLength)
}
