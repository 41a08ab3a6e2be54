package selratra.extensions

import selratra.cache.ConcurrentCache
import selratra.cache.ExpirableMap
import selratra.cache.ICache
import selratra.cache.ImmutableCache
import selratra.cache.StandardCache

/**
 * Creates a new empty [StandardCache].
 */
fun <K, V> cacheOf(): ICache<K, V> = StandardCache<K, V>()

/**
 * Creates a new empty [ImmutableCache].
 */
fun <K, V> immutableCacheOf(): ICache<K, V> = ImmutableCache<K, V>()

/**
 * Creates a new empty [ConcurrentCache].
 */
fun <K, V> concurrentCacheOf(): ICache<K, V> = ConcurrentCache<K, V>()

/**
 * Creates a new empty [ExpirableMap].
 */
fun <K, V> expirableCacheOf() = ExpirableMap<K, V>()

/**
 * Gets an object from the [Map] (if present).
 */
fun <K, V> Map<K, V>.fromKey(key: K) = get(key)
