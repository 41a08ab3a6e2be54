/*
 * Shape types expose a path of locations, and these extensions walk that path to test membership,
 * set each block's material, or play particles at each point. Every extension reads path directly,
 * so the shape must have called generatePath first.
 */
package selratra.shape

import org.bukkit.Location
import org.bukkit.block.Block
import org.bukkit.entity.Player
import selratra.Materials
import selratra.Particle
import selratra.setMaterial

sealed interface Shape {
    var path: List<Location>

    fun generatePath(): List<Location>
}

/**
 * Membership is exact list equality, so a location lying between path points returns false.
 */
fun Shape.contains(location: Location): Boolean = this.path.contains(location)

fun Shape.draw(material: Materials) {
    for (location in this.path) {
        location.block.setMaterial(material)
    }
}

/**
 * Blocks for which the predicate returns false keep their material.
 */
inline fun Shape.draw(material: Materials, predicate: Block.() -> Boolean) {
    for (location in this.path) {
        val block = location.block
        if (predicate.invoke(block)) block.setMaterial(material)
    }
}

fun Shape.display(particle: Particle, amount: Int = 1, speed: Float = 0F, offsetX: Float = 0F, offsetY: Float = 0F, offsetZ: Float = 0F) {
    for (location in this.path) {
        particle.play(location, amount, speed, offsetX, offsetY, offsetZ)
    }
}

fun Shape.display(player: Player, particle: Particle, amount: Int = 1, speed: Float = 0F, offsetX: Float = 0F, offsetY: Float = 0F, offsetZ: Float = 0F) {
    for (location in this.path) {
        particle.play(player, location, amount, speed, offsetX, offsetY, offsetZ)
    }
}
