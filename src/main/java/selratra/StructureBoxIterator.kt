/*
 * Walks every block of a box one at a time, holding the current offset from the min corner and
 * advancing it after each block is returned.
 */
package selratra

import org.bukkit.block.Block
import kotlin.math.abs

class StructureBoxIterator(val box: StructureBox) : Iterator<Block> {
    var offsetX = 0
    var offsetY = 0
    var offsetZ = 0

    val sizeX = abs(box.maxX - box.minX) + 1
    val sizeY = abs(box.maxY - box.minY) + 1
    val sizeZ = abs(box.maxZ - box.minZ) + 1

    /**
     * After the last block, offsetZ reaches sizeZ and all further calls return false.
     */
    override fun hasNext() = offsetX < sizeX && offsetY < sizeY && offsetZ < sizeZ

    // Steps along X first, then Y, then Z.
    fun advance() {
        offsetX++
        if (offsetX >= sizeX) {
            offsetX = 0
            offsetY++
            if (offsetY >= sizeY) {
                offsetY = 0
                offsetZ++
            }
        }
    }

    override fun next() = box.relative(offsetX, offsetY, offsetZ).block.also { advance() }
}
