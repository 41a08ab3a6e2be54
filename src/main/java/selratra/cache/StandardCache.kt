/*
 * Hands Cache a mutable map, by default mutableMapOf, which keeps insertion order.
 */
package selratra.cache

open class StandardCache<K, V>(
    delegate: MutableMap<K, V> = mutableMapOf()
) : Cache<K, V>(delegate)
