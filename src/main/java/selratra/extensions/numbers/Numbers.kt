package selratra.extensions.numbers

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.random.Random
import kotlin.time.Duration.Companion.milliseconds
import selratra.extensions.format

fun percentage(value: Number, max: Number): Double = value.toDouble() * 100 / max.toDouble()

fun decimals(value: Number, places: Int): Double = value.toDouble().toBigDecimal().setScale(places, RoundingMode.HALF_UP).toDouble()

/**
 * The whole number with its thousands split by spaces: 1234567 gives "1 234 567".
 */
fun Number.spaced(): String = DecimalFormat("#,###", DecimalFormatSymbols(Locale.ROOT).apply { groupingSeparator = ' ' }).format(this)

/**
 * These milliseconds as a duration's text, such as "1m 5s".
 */
fun Long.formatTime(): String = milliseconds.format()

fun randomDouble(range: ClosedFloatingPointRange<Double>): Double = Random.nextDouble(range.start, range.endInclusive)
