package selratra.graphical.common

/**
 * The first slot of the inventory's row (counted from 0), nine slots a row.
 */
fun startSlot(row: Int) = row * 9

fun lastSlot(row: Int) = startSlot(row) + 8
