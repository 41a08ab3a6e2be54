/*
 * Tracks a fixed span in milliseconds from a start instant; expiresIn counts down the remaining
 * time and goes negative once the span has passed.
 */
package selratra.time

import kotlinx.serialization.Serializable
import kotlin.time.Duration
import selratra.extensions.numbers.formatTime

@Serializable
open class Delay(val duration: Long, override var startMillis: Long = System.currentTimeMillis()) : StartedTime {
    // Computed once at construction; later changes to startMillis don't move it.
    open val finishIn = startMillis + duration
    /**
     * Recomputed on every read, so it follows redefine(); for example, start 1000, duration 500
     * and now 1300 give 200.
     */
    open val expiresIn get() = (startMillis + duration) - System.currentTimeMillis()

    /**
     * Truncates the Duration to whole milliseconds and starts from the current time.
     */
    constructor(duration: Duration) : this(duration.inWholeMilliseconds)

    /**
     * Zero counts as expired, so the delay ends exactly at finishIn.
     */
    open val isExpired get() = expiresIn <= 0

    override fun toString() = expiresIn.formatTime()
}
