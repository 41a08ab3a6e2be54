/*
 * Describes an inclusive DateTime range that can also be iterated in fixed TimeSpan steps; each
 * iterator() call creates a fresh DateProgressionIterator, so iteration can repeat.
 */
package selratra.extensions

import com.soywiz.klock.DateTime
import com.soywiz.klock.TimeSpan
import kotlin.ranges.ClosedRange

class DateProgression(
    override val start: DateTime,
    override val endInclusive: DateTime,
    /* distance between each date in the progression */
    val step: TimeSpan
) : ClosedRange<DateTime>, Iterable<DateTime> {

    override fun iterator(): Iterator<DateTime> {
        return DateProgressionIterator(start, endInclusive, step)
    }
}
