/*
 * Describes a serializable cube of points around a center Location. generatePath builds the point
 * list from the stored sizes and counts, then caches it in path.
 */
package selratra.shape

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import org.bukkit.Location
import selratra.extensions.generateCubePath

@Serializable
data class Cube(
    @Contextual var center: Location,
    var width: Double,
    var length: Double,
    var heigth: Double,
    var pointsWidth: Int,
    var pointsLength: Int,
    var pointsHeigth: Int
) : Shape {

    /**
     * Since path is transient and lateinit, reading it before generatePath runs, even after
     * deserialization, throws.
     */
    @Transient
    override lateinit var path: List<Location>

    override fun generatePath(): List<Location> {
        val path = center.generateCubePath(
            width,
            length, heigth,
            pointsWidth,
            pointsLength,
            pointsHeigth
        )
        this.path = path
        return path
    }
}
