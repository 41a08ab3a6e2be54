/*
 * Extension properties and functions on Bukkit players and their UUIDs, mostly delegating to
 * shared singletons (DelayManager, PlayerLocalStorage, PlayerSessionStorage) or to the CraftBukkit
 * handle. Rank checks compare a player's StaffLevel or VipLevel level number against fixed
 * thresholds. Packet helpers cast the player to CraftPlayer and write raw packets to its
 * connection for the action bar, titles and the tab list. Target-block helpers walk a
 * BlockIterator along the player's line of sight. Delay helpers substitute EmptyDelay whenever
 * DelayManager has no entry for a key.
 */
package selratra.extensions

import java.io.File
import java.util.UUID
import kotlin.time.Duration
import net.md_5.bungee.api.chat.TextComponent
import net.minecraft.server.Packet
import net.minecraft.server.PacketListener
import net.minecraft.server.PacketPlayOutChat
import net.minecraft.server.PacketPlayOutPlayerListHeaderFooter
import net.minecraft.server.PacketPlayOutTitle
import org.bukkit.Material
import org.bukkit.OfflinePlayer
import org.bukkit.Sound
import org.bukkit.block.Block
import org.bukkit.craftbukkit.entity.CraftPlayer
import org.bukkit.entity.Player
import org.bukkit.inventory.ItemStack
import org.bukkit.util.BlockIterator
import selratra.DelayManager
import selratra.Notification
import selratra.PlayerLocalStorage
import selratra.PlayerSessionStorage
import selratra.Storage
import selratra.extensions.constants.SUBTITLE
import selratra.extensions.constants.TITLE
import selratra.extensions.constants.repositoryFolder
import selratra.serializer.tag.impl.CompoundTag
import selratra.time.Delay
import selratra.time.EmptyDelay
import selratra.time.redefine

val Player.staffLevel inline get() = StaffLevel.get(this)
val Player.vipLevel inline get() = VipLevel.get(this)

/**
 * Each check is a threshold on the level number: it is true for the named rank and for any rank
 * whose level is equal or greater.
 */
val Player.isAdmin get() = staffLevel.level >= StaffLevel.ADMIN.level
val Player.isManager get() = staffLevel.level >= StaffLevel.MANAGER.level
val Player.isCoordenator get() = staffLevel.level >= StaffLevel.COORDENATOR.level
val Player.isModerator get() = staffLevel.level >= StaffLevel.MODERATOR.level
val Player.isHelper get() = staffLevel.level >= StaffLevel.HELPER.level

val Player.isWalk get() = vipLevel.level >= VipLevel.WALK.level
val Player.isPrince get() = vipLevel.level >= VipLevel.PRINCE.level
val Player.isDuke get() = vipLevel.level >= VipLevel.DUKE.level
val Player.isBaron get() = vipLevel.level >= VipLevel.BARON.level

val Player.profile get() = handler.profile

val OfflinePlayer.localStorage get() = uuid.playerLocalStorage
/**
 * getOrPut stores an empty CompoundTag on first access, so reading never needs a prior load; save
 * and load below go through the same per-UUID map.
 */
val UUID.playerLocalStorage get() = PlayerLocalStorage.getOrPut(this) { CompoundTag() }

val OfflinePlayer.sessionStorage get() = uuid.playerSessionStorage
val UUID.playerSessionStorage get() = PlayerSessionStorage.getOrPut(this) { Storage() }

fun OfflinePlayer.savePlayerStorage() = uuid.savePlayerStorage()
fun OfflinePlayer.loadPlayerStorage() = uuid.loadPlayerStorage()

fun UUID.savePlayerStorage() = PlayerLocalStorage.save(this)
fun UUID.loadPlayerStorage() = PlayerLocalStorage.load(this)

/**
 * The cast throws ClassCastException for any Player that is not a CraftPlayer, and every packet
 * helper here depends on it through handler.
 */
val Player.craftHandler inline get() = this as CraftPlayer
val Player.handler inline get() = craftHandler.handle

val OfflinePlayer.uuid inline get() = uniqueId
val Player.ip inline get() = address.address.hostAddress

val OfflinePlayer.head inline get() = newHeadOwner(name)
val OfflinePlayer.repository get() = File(repositoryFolder, "$uuid.dat").create()

inline fun Player.say(message: String) = chat(message)
inline fun Player.giveItem(item: ItemStack): Map<Int, ItemStack> = inventory.addItem(item)

fun Player.clearInventory() {
    inventory.apply {
        // Armor is emptied on its own line, separately from the clear() call that follows.
        armorContents = null
        clear()
    }
}

var Player.heldSlot inline get() = inventory.heldItemSlot; inline set(value) { inventory.heldItemSlot = value }

fun Player.sendPacket(packet: Packet<out PacketListener>) = handler.playerConnection.sendPacket(packet)

/**
 * Chat position 2 shows the text above the hotbar instead of in the chat box.
 */
fun Player.action(message: Any) = sendPacket(PacketPlayOutChat(message.toString().createChatComponent(), 2))

/**
 * Title, subtitle and timing go out as three separate packets; the timings are in ticks, so the
 * defaults give 1 s fade-in, 2 s on screen and 1 s fade-out.
 */
fun Player.title(title: String = "", subtitle: String = "", fadeIn: Int = 20, stay: Int = 40, fadeOut: Int = 20) {
    sendPacket(PacketPlayOutTitle(TITLE, title.createChatComponent()))
    sendPacket(PacketPlayOutTitle(SUBTITLE, subtitle.createChatComponent()))
    sendPacket(PacketPlayOutTitle(fadeIn, stay, fadeOut))
}

fun Player.tablist(header: String, footer: String) = sendPacket(PacketPlayOutPlayerListHeaderFooter(header.createChatComponent(), footer.createChatComponent()))
fun Player.playSound(sound: Sound, volume: Float, pitch: Float) = playSound(location, sound, volume, pitch)

inline fun Player.log(notification: Notification) = notification.log(this)
inline fun Player.log(component: TextComponent) = spigot().sendMessage(component)

/**
 * The first block returned by the iterator is replaced without a type check whenever more follow;
 * if every later block is air, the farthest block reached is returned.
 */
fun Player.getTargetBlock(range: Int): Block? {
    val iter = BlockIterator(this, range)
    var lastBlock = iter.next()
    while (iter.hasNext()) {
        lastBlock = iter.next()
        if (lastBlock.type != Material.AIR) {
            break
        }
    }
    return lastBlock
}

/**
 * Unlike getTargetBlock, this ignores block type and returns the last block on the ray, which may
 * be air.
 */
fun Player.getTargetBlockAir(range: Int): Block {
    val iterator = BlockIterator(this, range)
    var current = 0
    var lastBlock = iterator.next()
    // Advances `range` blocks, then keeps going while the iterator has more; stops where the iterator ends
    while (current++ < range || iterator.hasNext()) lastBlock = if (iterator.hasNext()) iterator.next() else break
    return lastBlock
}

fun Player.getTargetLocation(range: Int) = getTargetBlockAir(range).location

fun Player.addDelay(key: String, duration: Duration) = DelayManager.put(this, key, duration)
/**
 * An absent key yields EmptyDelay, so the duration, redefine and expiry helpers below can be
 * called for keys that were never added.
 */
fun Player.getDelay(key: String) = DelayManager.locate(this, key) ?: EmptyDelay
fun Player.delayDuration(key: String) = getDelay(key).expiresIn
fun Player.redefineDelay(key: String) = getDelay(key).redefine()
fun Player.isDelayExpired(key: String) = getDelay(key).isExpired
fun Player.removeDelay(key: String) = DelayManager.remove(this, key)
