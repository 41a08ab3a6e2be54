/*
 * Tracks set membership with a separate expiry for each element. Each element is stored as a key
 * mapped to true in a variable-expiration ExpiringMap. That same map instance is passed to the
 * SetCache parent. The methods here set, reset and inspect each element's lifetime, and they
 * register callbacks that run when an element is evicted.
 */
package selratra.cache

import java.util.concurrent.TimeUnit
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import net.jodah.expiringmap.ExpirationPolicy
import net.jodah.expiringmap.ExpiringMap

open class ExpirableSetCache<E>(
    internal val delegate: ExpiringMap<E, Boolean> = ExpiringMap.builder().variableExpiration().build()
) : SetCache<E>(delegate) {

    fun put(
        key: E,
        duration: Long,
        unit: TimeUnit,
        policy: ExpirationPolicy = ExpirationPolicy.CREATED
    ): Boolean? {
        // The stored value is always true; the call returns the previous value, or null when the
        // element was absent.
        return delegate.put(key, true, policy, duration, unit)
    }

    fun put(
        key: E,
        duration: Duration,
        policy: ExpirationPolicy = ExpirationPolicy.CREATED
    ) : Boolean? {
        // The Duration is truncated to whole milliseconds before it is passed to the map.
        return delegate.put(key, true, policy, duration.inWholeMilliseconds, TimeUnit.MILLISECONDS)
    }

    fun reset(
        key: E
    ) {
        delegate.resetExpiration(key)
    }

    fun expirationOf(
        key: E
    ): Long {
        // Gives the configured lifetime in milliseconds rather than the time remaining.
        return delegate.getExpiration(key)
    }

    // Remaining time until the entry for the key expires.
    fun expiresIn(
        key: E
    ): Duration {
        return delegate.getExpectedExpiration(key).milliseconds
    }

    fun onExpire(
        isAsync : Boolean = false,
        action: (E, Boolean) -> Unit
    ) {
        // The listener receives the element together with its stored value, which is true.
        if(isAsync) {
            delegate.addAsyncExpirationListener { key, value ->
                action(key, value)
            }
        } else {
            delegate.addExpirationListener { key, value ->
                action(key, value)
            }
        }
    }
}
