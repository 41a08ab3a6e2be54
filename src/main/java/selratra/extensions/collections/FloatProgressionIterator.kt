package selratra.extensions.collections

import java.util.NoSuchElementException

import kotlin.collections.FloatIterator

class FloatProgressionIterator(first: Float, last: Float, val step: Float, var overflow: Boolean) : FloatIterator() {
    private val finalElement = last
    private var hasNext: Boolean = if (step > 0.0f) first <= last else first >= last
    private var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextFloat(): Float {
        val value = next
        if ((if (overflow) value >= finalElement else value + step > finalElement)) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}
