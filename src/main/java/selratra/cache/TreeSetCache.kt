/*
 * A TreeSet that keeps its elements sorted by the given comparator, or by natural order when it is
 * null.
 */
package selratra.cache

import java.util.SortedSet
import java.util.TreeSet

open class TreeSetCache<E>(
    comparator: Comparator<in E>? = null
) : TreeSet<E>(comparator) {

    override val size: Int
        get() = super.size

    /**
     * Elements that the comparator ranks equal are kept only once.
     */
    constructor(comparator: Comparator<in E>?, set: Set<E>) : this(comparator) {
        this.addAll(set)
    }

    constructor(set: Set<E>) : this(null, set)

    /**
     * Reuses the source set's comparator, so the copy's order matches the source.
     */
    constructor(set: SortedSet<E>) : this(set.comparator(), set)

}
