/*
 * Gives Location a cube extension that builds a Cube with the receiver as its center; Location is
 * serialized contextually here.
 */
@file:UseContextualSerialization(forClasses = [Location::class])
@file:JvmName("CubeKt")

package selratra.shape

import kotlinx.serialization.UseContextualSerialization
import org.bukkit.Location

fun Location.cube(
    width: Double,
    length: Double,
    heigth: Double,
    pointsWidth: Int,
    pointsLength: Int,
    pointsHeigth: Int
): Cube = Cube(this, width, length, heigth, pointsWidth, pointsLength, pointsHeigth)
