/*
 * Defines a MutableMap contract in which every operation forwards to a backing delegate map. It
 * adds lookups that return either null or a Result. It also adds shortcuts keyed by a player's
 * UUID or by position in value order. Because the interface is sealed, it can only be implemented
 * within its own package and module.
 */
package selratra.cache

import java.util.UUID
import org.bukkit.entity.Player

sealed interface ICache<K, V> : MutableMap<K, V> {

    val delegate: MutableMap<K, V>

    fun locate(
		key: K
	): V? = delegate[key]

    // Fails when no value is present for the key.
    fun acquire(
        key: K
    ): Result<V> = kotlin.runCatching {
        // The !! throws a NullPointerException when the key is absent or maps to null, and
        // runCatching turns that into a failed Result.
        delegate[key]!!
    }

    override val size: Int
		get() = delegate.size

	override fun put(key: K, value: V): V? = delegate.put(key, value)

	override fun remove(key: K): V? = delegate.remove(key)

	override fun containsKey(key: K): Boolean = delegate.containsKey(key)

	override fun containsValue(value: V): Boolean = delegate.containsValue(value)

	override fun get(key: K): V? = delegate[key]

	override fun isEmpty(): Boolean = delegate.isEmpty()

	override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
		get() = delegate.entries
	override val keys: MutableSet<K>
		get() = delegate.keys
	override val values: MutableCollection<V>
		get() = delegate.values

	override fun clear() = delegate.clear()

	override fun putAll(from: Map<out K, V>) = delegate.putAll(from)
}

/**
 * Copies all values into a list on every call, so the cost is linear. Index order follows the
 * delegate's iteration order, and an out-of-range index throws.
 */
fun <V> ICache<*, V>.acquire(index: Int): V
    = this.values.toList()[index]

/**
 * Returns null instead of throwing; for example, index 3 on a two-entry cache gives null.
 */
fun <V> ICache<*, V>.locate(index: Int): V?
    = this.values.toList().getOrNull(index)

fun <V> ICache<UUID, V>.put(player: Player, value: V): V?
    = this.put(player.uniqueId, value)

/**
 * Removes the entry for the player's UUID and returns the value that was removed.
 */
fun <V> ICache<UUID, V>.unsubmit(player: Player): V?
    = this.remove(player.uniqueId)

fun <V> ICache<UUID, V>.locate(player: Player): V?
    = this.locate(player.uniqueId)

fun <V> ICache<UUID, V>.acquire(player: Player): Result<V>
    = this.acquire(player.uniqueId)
