/*
 * Names the four seasons with Portuguese display labels and picks one for a date by testing the
 * SeasonKt rules in declaration order.
 */
package selratra.time

import com.soywiz.klock.DateTime

enum class Season(val display: String) {
	AUTUMN("Outono"),
	WINTER("Inverno"),
	SPRING("Primavera"),
	SUMMER("Verão"),
	;

	companion object {
		val SEASONS = values()
		/**
		 * Indexes follow declaration order, so 0 is AUTUMN and 3 is SUMMER; an index outside 0..3
		 * throws.
		 */
		fun fromIndex(index: Int) = SEASONS[index]

		fun from(date: DateTime): Season {
			return when {
				date.isAutumn() -> AUTUMN
				date.isWinter() -> WINTER
				date.isSpring() -> SPRING
				date.isSummer() -> SUMMER
				else -> SUMMER
			}
		}

		fun fromNow() = from(DateTime.now())
	}
}
