/*
 * Short factories and extensions for building sets, mainly TreeSets ordered by a comparator, a key
 * function or natural ordering, plus adding several values at once.
 */
package selratra.extensions.collections

import java.util.Collections
import java.util.LinkedHashSet
import java.util.TreeSet

@JvmSynthetic
inline fun <T> emptyMutableSet(): Set<T> = LinkedHashSet()

@JvmSynthetic
inline fun <T> newMutableSet(vararg elements: T): Set<T> =
    mutableSetOf(*elements)

@JvmSynthetic
inline fun <T> newSet(vararg elements: T): Set<T> =
    setOf(*elements)

@JvmSynthetic
inline fun <K> newSetFromMap(map: MutableMap<K, Boolean>): Set<K> =
    Collections.newSetFromMap<K>(map)

@JvmSynthetic
fun <K> treeSetOf(comparator: Comparator<K>? = null): TreeSet<K> =
    TreeSet(comparator)

/**
 * Elements whose keys compare equal count as duplicates, so the set keeps only the first of them.
 * compareValues sorts a null key before any other key.
 */
@JvmSynthetic
fun <K> treeSetOf(comparer: (K) -> Comparable<*>) : TreeSet<K> =
    TreeSet { a, b -> compareValues(comparer(a), comparer(b)) }

/**
 * With a null comparator the set uses natural ordering, so the elements must be Comparable or
 * adding them throws.
 */
@JvmSynthetic
fun <K> treeSetOf(elements: Array<K>, comparator: Comparator<K>? = null): TreeSet<K> =
    TreeSet(comparator).also { set ->
        set.addAll(elements.toSet())
    }

@JvmSynthetic
fun <K : Comparable<K>> Iterable<K>.toTreeSet() = TreeSet(toSet())

@JvmSynthetic
fun <K> Iterable<K>.toTreeSet(comparator: Comparator<K>) =
    TreeSet(comparator).also { set ->
        set.addAll(this)
    }

/**
 * Returns true if at least one of the values was not already in the set.
 */
@JvmSynthetic
fun <T> MutableSet<T>.add(vararg values: T): Boolean = addAll(values.toList())
