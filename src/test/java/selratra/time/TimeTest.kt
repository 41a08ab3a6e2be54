/*
 * Tests the time utilities. Delays and countdowns are measured against the system clock, and
 * durations are formatted by their parts. Seasons and date progressions are computed over klock
 * dates. Wall-clock checks use ranges or generous margins, so a slow run does not fail them.
 */
package selratra.time

import com.soywiz.klock.DateTime
import com.soywiz.klock.MonthSpan
import com.soywiz.klock.TimeSpan
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import selratra.extensions.DateMonthProgression
import selratra.extensions.DateProgression
import selratra.extensions.format
import selratra.extensions.numbers.formatTime

class TimeTest {
    /**
     * Reads the clock anew on each access.
     */
    private val now get() = System.currentTimeMillis()

    @Test
    fun `delays and countdowns tell their time, compare and restart`() {
        // A one-minute delay started 30 s ago has between 29 and 30 s left, which allows for time
        // spent in the test.
        val delay = Delay(60_000, now - 30_000)
        assertTrue(delay.expiresIn in 29_000..30_000 && !delay.isExpired)
        assertTrue(Delay(10, now - 20).isExpired)
        assertEquals(listOf(true, 0L, "0s"), listOf(EmptyDelay.isExpired, EmptyDelay.expiresIn, EmptyDelay.toString()))
        val older = Countdown(now - 2_000)
        val newer = Countdown(now - 1_000)
        // The countdown started earlier has the longer lifetime and compares as greater.
        assertTrue(older > newer && older.lifetime >= 2_000)
        assertEquals("2s", Countdown(now - 2_000).toString())
        // Countdowns compare with both Kotlin Durations and klock TimeSpans. newer has run about 1
        // s, which is above 500 ms and below 5 s.
        assertTrue(newer.compareTo(500.milliseconds) > 0 && newer.compareTo(TimeSpan(5_000.0)) < 0)
        // redefine restarts the countdown from now.
        older.redefine()
        assertTrue(older.lifetime < 1_000)
    }

    @Test
    fun `durations are written by their parts`() {
        // Zero units between the largest and smallest nonzero part are still written, as in "1d 0h
        // 0m 5s", while trailing zero units are dropped.
        assertEquals("1m 30s", 90.seconds.format())
        assertEquals("1d 2h", (1.days + 2.hours).format())
        assertEquals("1d 0h 0m 5s", (1.days + 5.seconds).format())
        // A negative duration is written as its positive form in parentheses after a minus sign.
        assertEquals("-(1m 30s)", (-90).seconds.format())
        assertEquals("1h", 3_600_000L.formatTime())
    }

    @Test
    fun `seasons are those of the southern half`() {
        // Boundaries checked: 20 March is still summer and 21 March is autumn; 21 June is autumn
        // and 22 June is winter; 24 September is spring; 22 December is summer.
        assertEquals(listOf(Season.SUMMER, Season.AUTUMN, Season.AUTUMN, Season.WINTER, Season.SPRING, Season.SUMMER),
            listOf(DateTime(2024, 3, 20), DateTime(2024, 3, 21), DateTime(2024, 6, 21), DateTime(2024, 6, 22),
                DateTime(2024, 9, 24), DateTime(2024, 12, 22)).map { it.season() })
    }

    @Test
    fun `date progressions include their end`() {
        // With a one-day step the end date itself is included, so 1 to 3 January gives three days.
        val days = DateProgression(DateTime(2024, 1, 1), DateTime(2024, 1, 3), TimeSpan(86_400_000.0)).toList()
        assertEquals(listOf(1, 2, 3), days.map { it.dayOfMonth })
        val months = DateMonthProgression(DateTime(2024, 1, 1), DateTime(2024, 3, 1), MonthSpan(1)).toList()
        assertEquals(listOf(1, 2, 3), months.map { it.month1 })
        // A step that would pass the end stops before it: the 3rd falls after noon on the 2nd.
        assertEquals(listOf(1, 2), DateProgression(DateTime(2024, 1, 1), DateTime(2024, 1, 2, 12), TimeSpan(86_400_000.0)).map { it.dayOfMonth })
        // A start after the end with a positive step yields nothing.
        assertFalse(DateProgression(DateTime(2024, 1, 2), DateTime(2024, 1, 1), TimeSpan(1.0)).iterator().hasNext())
    }
}
