/*
 * Cache variant whose backing map defaults to a ConcurrentHashMap for multithreaded access.
 */
package selratra.cache

import java.util.concurrent.ConcurrentHashMap

open class ConcurrentCache<K, V>(
    delegate: MutableMap<K, V> = ConcurrentHashMap()
) : Cache<K, V>(delegate)
