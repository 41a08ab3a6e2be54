/*
 * Wraps an ExpiringMap built with variable expiration so that each entry can carry its own
 * lifetime. The same map instance backs both the inherited ICache operations and the
 * expiry-specific calls here. A plain ICache put therefore stores an entry with the map's default
 * expiration, while the overloads below set the duration and policy per entry. Listeners
 * registered through onExpire receive each evicted key and value.
 */
package selratra.cache

import java.util.concurrent.TimeUnit
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import net.jodah.expiringmap.ExpirationPolicy
import net.jodah.expiringmap.ExpiringMap

open class ExpirableMap<K, V>(
    val expirableDelegate: ExpiringMap<K, V> = ExpiringMap.builder().variableExpiration().build()
) : Cache<K,V>(expirableDelegate) {

    fun put(
        key: K,
        value: V,
        duration: Long,
        unit: TimeUnit,
        policy: ExpirationPolicy = ExpirationPolicy.CREATED
    ): V? {
        // CREATED counts the lifetime from insertion; ACCESSED would restart it on every read.
        return expirableDelegate.put(key, value, policy, duration, unit)
    }

    fun put(
        key: K,
        value: V,
        duration: Duration,
        policy: ExpirationPolicy = ExpirationPolicy.CREATED
    ) : V? {
        // The Duration is truncated to whole milliseconds, so 1500 microseconds becomes 1 ms.
        return expirableDelegate.put(key, value, policy, duration.inWholeMilliseconds, TimeUnit.MILLISECONDS)
    }

    fun reset(
        key: K
    ) {
        // Restarts the entry's countdown using its currently configured duration.
        expirableDelegate.resetExpiration(key)
    }

    fun getExpirataion(
        key: K
    ): Long {
        // Returns the configured lifetime in milliseconds, not the time left; expiresIn gives the
        // remaining time.
        return expirableDelegate.getExpiration(key)
    }

    // Remaining time until the entry for the key expires.
    fun expiresIn(
        key: K
    ): Duration {
        return expirableDelegate.getExpectedExpiration(key).milliseconds
    }

    fun onExpire(
        isAsync : Boolean = false,
        action: (K, V) -> Unit
    ) {
        // Asynchronous listeners are dispatched to a separate executor, while synchronous ones run
        // inline during eviction.
        if(isAsync) {
            expirableDelegate.addAsyncExpirationListener { key, value ->
                action(key, value)
            }
        } else {
            expirableDelegate.addExpirationListener { key, value ->
                action(key, value)
            }
        }
    }


}
