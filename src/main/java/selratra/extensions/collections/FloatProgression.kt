/*
 * Describes a closed range of floats that can be walked in fixed steps; containment and emptiness
 * look only at the bounds, and iteration goes to FloatProgressionIterator with step and overflow.
 */
package selratra.extensions.collections

/**
 * A progression of values of type `Float`.
 *
 * @property start The start value.
 * @property endInclusive The end value.
 * @property step The step value.
 */
class FloatProgression(
    override val start: Float,
    override val endInclusive: Float,
    val step: Float,
    var overflow: Boolean = false
) : ClosedFloatingPointRange<Float>, Iterable<Float> {

    override fun lessThanOrEquals(a: Float, b: Float): Boolean {
        return a <= b
    }

    override operator fun contains(value: Float): Boolean {
        return start <= value && value <= endInclusive
    }

    override fun isEmpty(): Boolean = start > endInclusive

    override fun iterator(): Iterator<Float> {
        // Overflow is read when the iterator is built, so changing it afterwards affects only
        // iterators created later.
        return FloatProgressionIterator(start, endInclusive, step, overflow)
    }

    override fun equals(other: Any?): Boolean {
        // All empty progressions are equal; otherwise only the bounds are compared, so step and
        // overflow do not matter.
        return other is FloatProgression &&
                (isEmpty() && other.isEmpty() ||
                        start == other.start && endInclusive == other.endInclusive)
    }

    override fun hashCode(): Int {
        return if (isEmpty()) -1 else (31 * start.hashCode() + endInclusive.hashCode())
    }

    override fun toString(): String = "$start..$endInclusive"
}
