package selratra.extensions

import kotlin.time.Duration

fun Duration.format(): String {
    return buildString {
        if (isNegative()) {
            append('-')
        }

        val daysDuration = absoluteValue
        val days = daysDuration.inWholeDays
        val hours = daysDuration.toComponents { _, hours, _, _, _ -> hours }
        val minutes = daysDuration.toComponents { _, _, minutes, _, _ -> minutes }
        val seconds = daysDuration.toComponents { _, _, _, seconds, _ -> seconds }
        val nanoseconds = daysDuration.toComponents { _, _, _, _, nanoseconds -> nanoseconds }

        var numbers = 0
        if (days != 0L) {
            append("${days}d")
            numbers += 1
        }
        if (hours != 0 || (days != 0L && (minutes != 0 || seconds != 0 || nanoseconds != 0))) {
            if (numbers++ > 0) append(' ')
            append("${hours}h")
        }
        if (minutes != 0 || ((seconds != 0 || nanoseconds != 0) && (hours != 0 || days != 0L))) {
            if (numbers++ > 0) append(' ')
            append("${minutes}m")
        }
        if (seconds != 0 || nanoseconds != 0) {
            if (numbers++ > 0) append(' ')
            append("${seconds}s")
        }

        if (isNegative() && numbers > 1) insert(1, '(').append(')')
    }
}
