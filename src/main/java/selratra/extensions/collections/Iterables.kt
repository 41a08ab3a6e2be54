/*
 * Adds Kotlin extension helpers over Iterable: Guava wrappers, equality and range filters,
 * per-string placeholder substitution, rotation and grouped aggregation. Most return new eager
 * lists, while asFluent and skip return Guava views over the receiver, and rotate may change the
 * receiver itself.
 */
package selratra.extensions.collections

import com.google.common.collect.FluentIterable
import selratra.extensions.strings.process
import selratra.placeholder.Placeholder
import selratra.placeholder.process

// Sliding windows of the given size, stepping by one and keeping the shorter trailing windows.
inline fun <T> Iterable<T>.singulared(size: Int): List<List<T>> = windowed(size, partialWindows = true)


inline fun <T> Iterable<T>.asFluent(): FluentIterable<T> = FluentIterable.from(this)

inline fun <T> Iterable<T>.limit(size: Int): List<T> = take(size)

/**
 * Unlike limit, which copies eagerly through take, this yields a Guava view that skips elements
 * lazily when iterated.
 */
inline fun <T> Iterable<T>.skip(size: Int): FluentIterable<T> = asFluent().skip(size)

fun <T> Iterable<T>.filterEquals(value: T): List<T> = filter { it == value }

fun <T> Iterable<T>.filterNotEquals(value: T): List<T> = filter { it != value }

fun Iterable<Int>.filterRange(range: IntRange): List<Int> = filter { it in range }

/**
 * JvmName is needed because Iterable<Byte> and Iterable<Int> erase to the same JVM signature; the
 * Float overload below clashes with Double the same way, while Long and Char differ by range type.
 */
@JvmName("filterRangeByte")
fun Iterable<Byte>.filterRange(range: IntRange): List<Byte> = filter { it in range }

@JvmName("filterRangeShort")
fun Iterable<Short>.filterRange(range: IntRange): List<Short> = filter { it in range }

fun Iterable<Long>.filterRange(range: LongRange): List<Long> = filter { it in range }

fun Iterable<Double>.filterRange(range: ClosedFloatingPointRange<Double>): List<Double> = filter { it in range }

@JvmName("filterRangeFloat")
fun Iterable<Float>.filterRange(range: ClosedFloatingPointRange<Float>): List<Float> = filter { it in range }

fun Iterable<Char>.filterRange(range: CharRange): List<Char> = filter { it in range }

inline fun <K, V> Iterable<K>.asMap(builder: (K) -> V): Map<K, V> = associateWith(builder)

inline fun <T> Iterable<String>.process(placeholder: Placeholder<T>, value: T): List<String> = placeholder.process(this, value)

/**
 * Each string is substituted on its own, so the result keeps the input's size and order.
 */
fun Iterable<String>.process(value: Pair<String, Any?>) = map { s -> s.process(value) }

fun Iterable<String>.process(vararg values: Pair<String, Any?>) = map { s -> s.process(*values) }

fun Iterable<String>.process(values: Map<String, Any?>) = map { s -> s.process(values) }

// Mutable lists are rotated in place; any other iterable is copied first.
fun <T> Iterable<T>.rotate(distance: Int): List<T> =
    if (this is MutableList<T>) rotate(distance) else toMutableList().rotate(distance)

/**
 * For example (1 to 2) and 3 gives Triple(1, 2, 3).
 */
infix fun <A, B, C> Pair<A, B>.and(third: C): Triple<A, B, C> = Triple(first, second, third)

/**
 * Keys keep first-seen order; grouping "a", "bb", "cc" by length with count as the aggregation
 * gives {1=1, 2=2}.
 */
inline fun <E, K, V> Iterable<E>.groupApply(keySelector: (E) -> K, aggregation: (values: Iterable<E>) -> V) =
    groupBy(keySelector).mapValues { aggregation(it.value) }

inline fun <E, V, K, R> Iterable<E>.groupApply(
    keySelector: (E) -> K,
    valueSelector: (E) -> V,
    aggregation: (values: Iterable<V>) -> R
) =
    groupBy(keySelector, valueSelector).mapValues { aggregation(it.value) }

/**
 * Counts occurrences of equal elements, so a, b, a gives {a=2, b=1}.
 */
fun <T> Iterable<T>.countBy(): Map<T, Int> = groupBy { it }.mapValues { it.value.count() }
