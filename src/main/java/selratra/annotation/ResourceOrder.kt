/*
 * Named priority values, from Int.MIN_VALUE for FIRST to Int.MAX_VALUE for LAST.
 */
package selratra.annotation

object ResourceOrder {
    const val FIRST = Int.MIN_VALUE
    const val LOWER = -1
    const val NORMAL = 0
    const val HIGHER = 1
    const val LAST = Int.MAX_VALUE
}
