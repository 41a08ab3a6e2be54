/*
 * Describes a closed range of doubles that can be walked in fixed steps; containment and emptiness
 * look only at the bounds, and iteration goes to DoubleProgressionIterator with step and overflow.
 */
package selratra.extensions.collections

/**
 * A progression of values of type `Double`.
 *
 * @property start The start value.
 * @property endInclusive The end value.
 * @property step The step value.
 */
class DoubleProgression(
    override val start: Double,
    override val endInclusive: Double,
    val step: Double,
    var overflow: Boolean = false
) : ClosedFloatingPointRange<Double>, Iterable<Double> {

    override fun lessThanOrEquals(a: Double, b: Double): Boolean {
        return a <= b
    }

    override operator fun contains(value: Double): Boolean {
        return start <= value && value <= endInclusive
    }

    override fun isEmpty(): Boolean = start > endInclusive

    override fun iterator(): Iterator<Double> {
        // Overflow is read when the iterator is built, so changing it afterwards affects only
        // iterators created later.
        return DoubleProgressionIterator(start, endInclusive, step, overflow)
    }

    override fun equals(other: Any?): Boolean {
        // All empty progressions are equal; otherwise only the bounds are compared, so step and
        // overflow do not matter.
        return other is DoubleProgression &&
                (isEmpty() && other.isEmpty() ||
                        start == other.start && endInclusive == other.endInclusive)
    }

    override fun hashCode(): Int {
        return if (isEmpty()) -1 else (31 * start.hashCode() + endInclusive.hashCode())
    }

    override fun toString(): String = "$start..$endInclusive"
}
