/*
 * Hands Cache an IdentityHashMap by default, which matches keys by reference, not by equals.
 */
package selratra.cache

import java.util.IdentityHashMap

open class IdCache<K, V>(
    delegate: MutableMap<K, V> = IdentityHashMap()
) : Cache<K, V>(delegate)
