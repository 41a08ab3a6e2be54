/*
 * A serializable sphere that keeps its center, radius and point count and builds its path from
 * them on demand.
 */
@file:UseContextualSerialization(forClasses = [Location::class])

package selratra.shape

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.UseContextualSerialization
import org.bukkit.Location
import selratra.extensions.generateSpherePath

@Serializable
data class Sphere(
    var center: Location,
    var radius: Double,
    var points: Int
) : Shape {
    /**
     * Not serialized, and unset until generatePath runs; reading path before that throws.
     */
    @Transient
    override lateinit var path: List<Location>
    override fun generatePath(): List<Location> {
        val path = center.generateSpherePath(radius, points)
        this.path = path

        return path
    }
}

fun Location.sphere(radius: Double, points: Int) = Sphere(this, radius, points)
