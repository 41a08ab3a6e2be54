/*
 * Measures the time elapsed since startMillis, which defaults to the construction time, and prints
 * that elapsed span through formatTime.
 */
package selratra.time

import kotlinx.serialization.Serializable
import selratra.extensions.numbers.formatTime

@Serializable
data class Countdown(override var startMillis: Long = System.currentTimeMillis()) : StartedTime {
    override fun toString(): String {
        return lifetime.formatTime()
    }
}
