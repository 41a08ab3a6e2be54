package selratra.extensions

import kotlin.time.Duration

fun Duration.format(): String {
    return buildString {
        if (isNegative()) {
            append('-')
        }

        val daysDuration = absoluteValue
        val days = daysDuration.inWholeDays
        val hours = daysDuration.hoursComponent
        val minutes = daysDuration.minutesComponent
        val seconds = daysDuration.secondsComponent
        val nanoseconds = daysDuration.nanosecondsComponent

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
