package selratra.extensions

import com.soywiz.klock.DateTime
import com.soywiz.klock.MonthSpan
import kotlin.ranges.ClosedRange

/**
 * A progression of dates from [start] to [endInclusive] with the given
 * [step] in months between each date.
 *
 * @param start The date the progression should start at.
 * @param endInclusive The date the progression should end at.
 * @param step The amount of months between each date in the progression.
 */
class DateMonthProgression(
    /**
     * Date this progression should start at
     */
    override val start: DateTime,
    /**
     * Date this progression should end at
     */
    override val endInclusive: DateTime,
    /**
     * Distance in months between each date in the progression
     */
    val step: MonthSpan
) : ClosedRange<DateTime>, Iterable<DateTime> {

    override fun iterator(): Iterator<DateTime> {
        return DateProgressionMonthIterator(start, endInclusive, step)
    }
}
