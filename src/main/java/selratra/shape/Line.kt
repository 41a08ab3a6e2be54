/*
 * Models a line from start to end with a point count. generatePath computes its path through
 * generateLinePath, and line() builds one starting from a Location.
 */
@file:UseContextualSerialization(forClasses = [Location::class])

package selratra.shape

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.UseContextualSerialization
import org.bukkit.Location
import selratra.extensions.generateLinePath

@Serializable
data class Line (
        var start: Location,
        var end: Location,
        var points: Int
) : Shape {
    /**
     * Excluded from serialization and unset until generatePath runs, so reading it earlier throws.
     */
    @Transient
    override lateinit var path: List<Location>

    override fun generatePath(): List<Location> {
        path = start.generateLinePath(end, points)
        return path
    }
}

fun Location.line(end: Location, points: Int) : Line {
    return Line(this, end, points)
}
