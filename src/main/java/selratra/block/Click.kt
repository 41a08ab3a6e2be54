/*
 * Reduces Bukkit click actions to a left or right choice, the form IBlock.onInteract receives.
 */
package selratra.block

import org.bukkit.event.block.Action

enum class Click {

    LEFT, RIGHT;

    val isLeft: Boolean
        get() = this == LEFT

    val isRight: Boolean
        get() = this == RIGHT

    companion object {
        fun from(action: Action): Click {
            // Only the two left-click actions give LEFT, and any other Action yields RIGHT.
            return when (action) {
                Action.LEFT_CLICK_BLOCK, Action.LEFT_CLICK_AIR -> LEFT
                else -> RIGHT
            }
        }
    }

}
