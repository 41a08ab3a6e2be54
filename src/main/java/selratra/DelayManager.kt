/*
 * Keeps per-player cooldowns as Delay values in a shared cache. Each entry's key is the player's
 * UUID string combined with a caller-chosen key. The player helpers build that key and go through
 * the overridden lookups, which evict a delay once it reports expired but still return it to that
 * caller.
 */
package selratra

import org.bukkit.entity.Player
import selratra.cache.Cache
import selratra.extensions.uuid
import selratra.time.Delay
import kotlin.time.Duration

object DelayManager : Cache<NamespacedKey, Delay>() {
    fun put(player: Player, key: String, duration: Duration): Delay {
        val delay = Delay(duration)
        put(NamespacedKey.of(player.uuid.toString(), key), delay)
        return delay
    }
    fun locate(player: Player, key: String): Delay? = locate(NamespacedKey.of(player.uuid.toString(), key))
    /**
     * A missing entry counts as expired, so a player who was never given this key passes the
     * check.
     */
    fun isExpired(player: Player, key: String): Boolean = locate(player, key)?.isExpired ?: true
    fun remove(player: Player, key: String): Delay? = remove(NamespacedKey.of(player.uuid.toString(), key))
    // An expired delay is dropped from the cache but still returned once
    override fun get(key: NamespacedKey): Delay? {
        val delay = super.get(key) ?: return null
        if (delay.isExpired) {
            remove(key)
        }
        return delay
    }
    override fun locate(key: NamespacedKey): Delay? {
        val delay = super.locate(key) ?: return null
        if (delay.isExpired) {
            remove(key)
        }
        return delay
    }
}
