/*
 * Shorthand that builds a Circle centred on the receiver Location, with no path generated yet.
 */
@file:UseContextualSerialization(forClasses = [Location::class])
@file:JvmName("CircleKt")

package selratra.shape

import kotlinx.serialization.UseContextualSerialization
import org.bukkit.Location

fun Location.circle(radius: Double, points: Int) = Circle(this, radius, points)
