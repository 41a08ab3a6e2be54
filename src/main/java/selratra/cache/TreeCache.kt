/*
 * A TreeMap that keeps its keys sorted by the given comparator, or by natural order when it is
 * null.
 */
package selratra.cache

import java.util.SortedMap
import java.util.TreeMap

open class TreeCache<K, V>(
    comparator: Comparator<in K>? = null
) : TreeMap<K, V>(comparator) {

    override val size: Int
        get() = super.size

    override val values: MutableCollection<V>
        get() = super.values

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = super.entries

    override val keys: MutableSet<K>
        get() = super.keys

    /**
     * putAll runs after the comparator is set, so keys that it ranks equal end up as one entry.
     */
    constructor(comparator: Comparator<in K>?, map: Map<K, V>) : this(comparator) {
        this.putAll(map)
    }

    constructor(map: Map<K, V>) : this(null, map)

    /**
     * Reuses the source map's own comparator, so the copy's order matches the source.
     */
    constructor(map: SortedMap<K, V>) : this(map.comparator(), map)

}
