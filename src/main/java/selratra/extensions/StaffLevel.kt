/*
 * Maps a player to one staff rank by checking rank permissions from highest to lowest; each rank
 * carries its permission node and a numeric level.
 */
package selratra.extensions

import org.bukkit.entity.Player

enum class StaffLevel(val permission: String, val level: Int)
{
	MEMBER("", 0),
	HELPER("walk.staff.helper", 10),
	MODERATOR("walk.staff.mod", 20),
	COORDENATOR("walk.staff.coord", 30),
	MANAGER("walk.staff.manager", 40),
	ADMIN("walk.staff.admin", 50);

	companion object
	{
		// Checks run from ADMIN down, so the first match wins: a player holding both the mod and
		// manager nodes gets MANAGER. Operators always get ADMIN, and a player with none of the
		// nodes gets MEMBER, whose empty permission is never checked.
		fun get(player: Player) = if (player.isOp || player.hasPermission(StaffLevel.ADMIN.permission)) StaffLevel.ADMIN
		else if (player.hasPermission(StaffLevel.MANAGER.permission)) StaffLevel.MANAGER
		else if (player.hasPermission(StaffLevel.COORDENATOR.permission)) StaffLevel.COORDENATOR
		else if (player.hasPermission(StaffLevel.MODERATOR.permission)) StaffLevel.MODERATOR
		else if (player.hasPermission(StaffLevel.HELPER.permission)) StaffLevel.HELPER
		else StaffLevel.MEMBER
	}
}
