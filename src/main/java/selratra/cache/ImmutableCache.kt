/*
 * Hands Cache a read-only view of the map, and writes through that view throw
 * UnsupportedOperationException.
 */
package selratra.cache

import java.util.Collections

open class ImmutableCache<K, V>(
    delegate: Map<K, V> = mapOf()
) : Cache<K, V>(Collections.unmodifiableMap(delegate))
