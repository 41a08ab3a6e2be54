/*
 * Covers player extensions: targeting, inventory, chat, profile and repository file, staff and vip
 * ranks from permissions, ownership through Ownerable, and per-player delays. Tests that add
 * players remove them at the end, so Host.player stays the only one for other tests. The delay
 * test works on Host.player with its own keys.
 */
package selratra

import java.io.File
import java.util.UUID
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertSame
import kotlin.test.assertTrue
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import org.bukkit.Location
import selratra.extensions.*
import selratra.interfaces.Ownerable
import selratra.interfaces.isOwner
import selratra.interfaces.offlineOwner
import selratra.interfaces.owner
import selratra.interfaces.ownerName
import selratra.time.EmptyDelay

class PlayersTest {
    @Test
    fun `players find their target block, hold items, talk and have a profile and a repository file`() {
        // The player stands on the block centre with the default facing, which the expected blocks
        // show is toward increasing z.
        val player = Host.server.addPlayer("Aimer", Host.world).apply { teleport(Location(Host.world, 200.5, 0.0, 200.5)) }
        Host.world.getBlockAt(200, 1, 203).setMaterial(Materials.STONE)
        assertEquals(Host.world.getBlockAt(200, 1, 203), player.getTargetBlock(10))
        // With range 2 the stone at z 203 is out of reach, so the last air block, at z 202, is
        // returned.
        assertEquals(Host.world.getBlockAt(200, 1, 202), player.getTargetBlockAir(2))
        assertEquals(Location(Host.world, 200, 1, 202), player.getTargetLocation(2))

        player.giveItem(Materials.STONE.toItem(70))
        // 70 stone overflow one 64 stack, leaving 6 in the next slot.
        assertEquals(listOf(64, 6), listOf(0, 1).map { player.inventory.getItem(it)!!.amount })
        player.inventory.armorContents = arrayOf(Materials.DIRT.toItem(), null, null, null)
        player.clearInventory()
        // Clearing the inventory also empties the armor slots.
        assertTrue(player.inventory.getItem(0) == null && player.inventory.armorContents.all { it == null })
        player.heldSlot = 4
        assertEquals(4, player.inventory.heldItemSlot)
        player.say("hello")
        // Chat from one player reaches the others as <name> message.
        assertEquals("<Aimer> hello", Host.player.messages.last())
        assertEquals("127.0.0.1", player.ip)
        assertEquals("Aimer" to player.uniqueId, player.profile.let { it.name to it.id })
        // The file lives under the world folder in repository, named by the player's id, and
        // already exists when read.
        assertEquals(File(Host.world.worldFolder, "repository/${player.uniqueId}.dat"), player.repository)
        assertTrue(player.repository.exists())
        Host.server.removePlayer(player)
    }

    @Test
    fun `staff and vip levels come from permissions and op`() {
        val player = Host.server.addPlayer("Ranked", Host.world)
        assertEquals(StaffLevel.MEMBER to VipLevel.MEMBER, player.staffLevel to player.vipLevel)
        player.permissions += "walk.staff.mod"
        player.permissions += "vip.duke"
        // walk.staff.mod gives MODERATOR and vip.duke gives DUKE.
        assertEquals(StaffLevel.MODERATOR to VipLevel.DUKE, player.staffLevel to player.vipLevel)
        // Ranks are cumulative: moderator includes helper but not coordenator, and duke includes
        // baron but not prince.
        assertTrue(player.isModerator && player.isHelper && !player.isCoordenator && player.isDuke && player.isBaron && !player.isPrince)
        player.permissions += "walk.staff.manager"
        // The manager staff permission raises the vip level to WALK.
        assertEquals(VipLevel.WALK, player.vipLevel)
        player.op = true
        // op grants the top ranks whatever permissions the player holds.
        assertTrue(player.isAdmin && player.isManager && player.isWalk)
        Host.server.removePlayer(player)
    }

    @Test
    fun `ownerables know their owner`() {
        // Only ownerId is implemented; owner, ownerName, isOwner and offlineOwner are extensions
        // built on it.
        val owned = object : Ownerable { override var ownerId: UUID = UUID.randomUUID() }
        owned.owner = Host.player
        assertSame(Host.player, owned.owner)
        assertEquals("Steve", owned.ownerName)
        assertTrue(owned.isOwner(Host.player) && owned.isOwner(Host.player.uniqueId))
        owned.offlineOwner = Host.server.getOfflinePlayer("Nobody")
        assertFalse(owned.isOwner(Host.player))
        // The new owner was never online, so owner is null while offlineOwner still resolves.
        assertNull(owned.owner)
        assertEquals(Host.server.getOfflinePlayer("Nobody").uniqueId, owned.offlineOwner.uniqueId)
    }

    @Test
    fun `delays are kept per player and key until they expire or are removed`() {
        val player = Host.player
        // An unknown key gives the EmptyDelay singleton, which counts as expired.
        assertSame(EmptyDelay, player.getDelay("none"))
        assertTrue(player.isDelayExpired("none"))
        player.addDelay("long", 1.minutes)
        assertFalse(player.isDelayExpired("long"))
        // Remaining time is in milliseconds; the range leaves room for the time elapsed since
        // adding.
        assertTrue(player.delayDuration("long") in 50_000..60_000)
        player.getDelay("long").startMillis -= 30_000
        // After start is moved back 30 seconds about 30_000 remain; redefining restarts the delay,
        // so more than 50_000 remain again.
        player.redefineDelay("long")
        assertTrue(player.delayDuration("long") > 50_000)
        player.addDelay("short", 1.milliseconds)
        Thread.sleep(5)
        assertTrue(player.isDelayExpired("short"))
        // removeDelay returns the removed delay, after which the key falls back to EmptyDelay.
        assertTrue(player.removeDelay("long") != null && player.getDelay("long") === EmptyDelay)
    }
}
