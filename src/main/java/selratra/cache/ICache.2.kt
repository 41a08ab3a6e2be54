package selratra.cache

import java.util.UUID

import org.bukkit.entity.Player

fun <V> ICache<*, V>.acquire(index: Int): V
    = this.values.toList()[index]

fun <V> ICache<*, V>.locate(index: Int): V?
    = this.values.toList().getOrNull(index)

fun <V> ICache<UUID, V>.put(player: Player, value: V): V?
    = this.put(player.uniqueId, value)

fun <V> ICache<UUID, V>.unsubmit(player: Player): V?
    = this.remove(player.uniqueId)

fun <V> ICache<UUID, V>.locate(player: Player): V?
    = this.locate(player.uniqueId)

fun <V> ICache<UUID, V>.acquire(player: Player): Result<V>
    = this.acquire(player.uniqueId)
