/*
 * Ranks players into five VIP tiers, each with a permission node and a level rising by ten.
 */
package selratra.extensions

import org.bukkit.entity.Player

enum class VipLevel(val permission: String, val level: Int) {
    MEMBER("", 0),
    BARON("vip.baron", 10),
    DUKE("vip.duke", 20),
    PRINCE("vip.prince", 30),
    WALK("vip.walk", 40);

    companion object {
        fun get(player: Player): VipLevel {
            // Highest rank is tested first: vip.duke plus vip.baron yields DUKE; ops and isManager
            // players always get WALK.
            return when {
                player.isOp || player.isManager || player.hasPermission(WALK.permission) -> WALK
                player.hasPermission(PRINCE.permission) -> PRINCE
                player.hasPermission(DUKE.permission) -> DUKE
                player.hasPermission(BARON.permission) -> BARON
                else -> MEMBER
            }
        }
    }
}
