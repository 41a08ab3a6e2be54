/*
 * Yields first, first+step, and so on by adding step to a running value, stopping near last; with
 * overflow it also yields the first value at or past last.
 */
package selratra.extensions.collections

import java.util.NoSuchElementException

import kotlin.collections.DoubleIterator
import kotlin.math.sign

class DoubleProgressionIterator(first: Double, last: Double, val step: Double, var overflow: Boolean) : DoubleIterator() {
    private val finalElement = last
    private val sign = step.sign
    private var hasNext: Boolean = if (step > 0.0) first <= last else first >= last
    private var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextDouble(): Double {
        val value = next
        // Multiplying by sign makes one test work both ways; 0.0..1.0 step 0.4 gives 0.0, 0.4,
        // 0.8, or with overflow 0.0, 0.4, 0.8, 1.2.
        if ((if (overflow) value * sign >= finalElement * sign else (value + step) * sign > finalElement * sign)) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}
