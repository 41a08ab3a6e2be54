/*
 * Exposes a Guava bidirectional map through delegation, backed by a HashBiMap by default.
 */
package selratra.cache

import com.google.common.collect.BiMap
import com.google.common.collect.HashBiMap

open class BiCache<K, V>(
	delegate: BiMap<K, V> = HashBiMap.create()
): BiMap<K, V> by delegate
