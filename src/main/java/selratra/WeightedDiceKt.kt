/*
 * Factory helpers that build a WeightedDice from weight pairs or from a map.
 */
@file:JvmName("WeightedDiceKt")

package selratra

/**
 * With no pairs, the dice has an empty distribution.
 */
fun <T> weightedDiceOf() = WeightedDice<T>()

fun <T> weightedDiceOf(vararg elements: Pair<T, Double>): WeightedDice<T> = WeightedDice(*elements)

fun <T> Map<T, Double>.toWeightedDice() = WeightedDice(this)
