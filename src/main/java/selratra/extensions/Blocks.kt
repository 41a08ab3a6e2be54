/*
 * Adds chainable helpers to Bukkit blocks: they read and write a block's type and data byte
 * together, and they step to neighbouring blocks.
 */
package selratra.extensions

import org.bukkit.Material
import org.bukkit.block.Block
import org.bukkit.block.BlockFace
import org.bukkit.material.MaterialData

/**
 * Each read builds a new MaterialData from the block's current type and data.
 */
var Block.materialData: MaterialData
    set(materialData) {
        this.type = materialData.itemType
        // Data is written after the type.
        this.data = materialData.data
    }
    get() = MaterialData(this.type, this.data)

/**
 * Returns the same block so calls can be chained.
 */
fun Block.materialData(data: MaterialData): Block {
    this.materialData = data
    return this
}

fun Block.materialData(type: Material, data: Number): Block {
    // toByte keeps only the low byte, so 300 becomes 44.
    return this.materialData(MaterialData(type, data.toByte()))
}

fun Block.data(data: Number): Block {
    this.data = data.toByte()
    return this
}

fun Block.type(type: Material): Block {
    this.type = type
    return this
}

/**
 * Offsets only the y coordinate, so a negative distance moves down instead.
 */
fun Block.up(distance: Int = 1): Block {
    return this.getRelative(0, distance, 0)
}

fun Block.down(distance: Int = 1): Block {
    return this.getRelative(0, -distance, 0)
}

fun Block.south(distance: Int = 1): Block {
    return this.getRelative(BlockFace.SOUTH, distance)
}

fun Block.north(distance: Int = 1): Block {
    return this.getRelative(BlockFace.NORTH, distance)
}

fun Block.east(distance: Int = 1): Block {
    return this.getRelative(BlockFace.EAST, distance)
}

fun Block.west(distance: Int = 1): Block {
    return this.getRelative(BlockFace.WEST, distance)
}

/**
 * Diagonal faces move distance along both axes, so southwest(2) goes two blocks south and two
 * blocks west.
 */
fun Block.southwest(distance: Int = 1): Block {
    return this.getRelative(BlockFace.SOUTH_WEST, distance)
}

fun Block.northwest(distance: Int = 1): Block {
    return this.getRelative(BlockFace.NORTH_WEST, distance)
}

fun Block.southeast(distance: Int = 1): Block {
    return this.getRelative(BlockFace.SOUTH_EAST, distance)
}

fun Block.northeast(distance: Int = 1): Block {
    return this.getRelative(BlockFace.NORTH_EAST, distance)
}
