/*
 * Renders a Duration as space-separated "d h m s" parts. Inner zero parts are kept between nonzero
 * ones, and sub-second nanoseconds are counted but never printed.
 */
package selratra.extensions

import kotlin.time.Duration

fun Duration.format(): String {
    return buildString {
        if (isNegative()) {
            append('-')
        }

        val days = absoluteValue.inWholeDays
        val hours = absoluteValue.toComponents { _, hours, _, _, _ -> hours }
        val minutes = absoluteValue.toComponents { _, _, minutes, _, _ -> minutes }
        val seconds = absoluteValue.toComponents { _, _, _, seconds, _ -> seconds }
        val nanoseconds = absoluteValue.toComponents { _, _, _, _, nanoseconds -> nanoseconds }

        var numbers = 0
        if (days != 0L) {
            append("${days}d")
            numbers += 1
        }
        // Zero hours still print between days and smaller units, so 1d plus 5s gives "1d 0h 0m
        // 5s".
        if (hours != 0 || (days != 0L && (minutes != 0 || seconds != 0 || nanoseconds != 0))) {
            if (numbers++ > 0) append(' ')
            append("${hours}h")
        }
        if (minutes != 0 || ((seconds != 0 || nanoseconds != 0) && (hours != 0 || days != 0L))) {
            if (numbers++ > 0) append(' ')
            append("${minutes}m")
        }
        // A duration of only 500ms prints "0s", and a zero duration appends nothing.
        if (seconds != 0 || nanoseconds != 0) {
            if (numbers++ > 0) append(' ')
            append("${seconds}s")
        }

        // With a sign and several parts, the parts are parenthesised after the minus, giving "-(1h
        // 30m)", while a single part stays "-5s".
        if (isNegative() && numbers > 1) insert(1, '(').append(')')
    }
}
