/*
 * Seven mutable capability flags for a block, each true by default, so BlockInfo() allows
 * everything.
 */
package selratra.block

data class BlockInfo(

    var canTick: Boolean = true,

    var canInteract: Boolean = true,

    var canBreak: Boolean = true,

    var canPlace: Boolean = true,

    var canMove: Boolean = true,

    var canJump: Boolean = true,

    var canDoPhysics: Boolean = true

)
