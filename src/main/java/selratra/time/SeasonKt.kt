/*
 * Splits the year into Southern Hemisphere seasons by month and day-of-month: autumn runs March 21
 * to June 21, winter June 22 to September 23, spring September 24 to December 21, and summer
 * December 22 to March 20. Each boundary day is inclusive on one side only, so every date
 * satisfies exactly one test.
 */
@file:JvmName("SeasonKt")

package selratra.time

import com.soywiz.klock.DateTime
import com.soywiz.klock.Month

fun DateTime.season() = Season.from(this)

fun DateTime.isAutumn(): Boolean = when (month) {
	Month.April, Month.May -> true
	// March 21 starts autumn, and March 20 still falls under isSummer.
	Month.March -> dayOfMonth >= 21
	Month.June -> dayOfMonth <= 21
	else -> false
}

fun DateTime.isWinter(): Boolean = when (month) {
	Month.June -> dayOfMonth > 21
	Month.July, Month.August -> true
	Month.September -> dayOfMonth <= 23
	else -> false
}

fun DateTime.isSpring(): Boolean = when (month) {
	Month.September -> dayOfMonth > 23
	Month.October, Month.November -> true
	Month.December -> dayOfMonth <= 21
	else -> false
}

fun DateTime.isSummer(): Boolean = when (month) {
	Month.March -> dayOfMonth <= 20
	Month.December -> dayOfMonth > 21
	Month.January, Month.February -> true
	else -> false
}
