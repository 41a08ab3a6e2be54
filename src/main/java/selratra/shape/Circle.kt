/*
 * A serializable circle of points around a Location, whose path is computed on demand and kept;
 * Location uses contextual serialization, so the format needs a registered serializer for it.
 */
@file:UseContextualSerialization(forClasses = [Location::class])

package selratra.shape

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.UseContextualSerialization
import org.bukkit.Location
import selratra.extensions.generateCirclePath

@Serializable
data class Circle(var center: Location, var radius: Double, var points: Int) : Shape {
    /**
     * Not serialized; reading it before generatePath throws UninitializedPropertyAccessException.
     */
    @Transient
    override lateinit var path: List<Location>

    /**
     * Later changes to center, radius or points leave path stale until this runs again.
     */
    override fun generatePath(): List<Location> {
        path = center.generateCirclePath(radius, points)
        return path
    }
}
