/*
 * Abstract ICache base whose delegate defaults to a new insertion-ordered LinkedHashMap.
 */
package selratra.cache

abstract class Cache<K, V>(override val delegate: MutableMap<K, V> = mutableMapOf()): ICache<K, V>
