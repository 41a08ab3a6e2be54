/*
 * Yields DateTime values from first up to last inclusive, advancing by a fixed TimeSpan. Once a
 * further step would pass last, hasNext turns false and a later next() throws.
 */
package selratra.extensions

import com.soywiz.klock.DateTime
import com.soywiz.klock.TimeSpan

class DateProgressionIterator internal constructor(
    var first: DateTime,
    var last: DateTime,
    val step: TimeSpan,
) : Iterator<DateTime> {
    val finalElement = last
    var hasNext = first <= last
    var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun next(): DateTime {
        val value = next
        val next = value + step
        // Example: first Jan 1, last Jan 3, step one day yields Jan 1, 2 and 3. Returning Jan 3
        // clears hasNext because Jan 4 is past last.
        if (next > finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            this.next = next
        }
        return value
    }
}
