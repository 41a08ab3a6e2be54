/*
 * Picks keys at random in proportion to their weights: the constructor lays the weights end to end
 * on a number line, and roll draws a point on that line.
 */
package selratra

import selratra.collections.OpenDoubleRange
import selratra.extensions.numbers.randomDouble

open class WeightedDice<T>(probabilities: Map<T, Double>) {
    private val sum = probabilities.values.sum()

    val distribution: Map<T, OpenDoubleRange>

    init {
        // Each key gets a consecutive bin whose width equals its weight.
        var binStart = 0.0
        // A sequence passes each element through map and onEach before the next, so binStart is
        // already updated when the next bin is built; after sorting ascending, weights a=1 and b=3
        // give a [0,1) and b [1,4).
        distribution = probabilities.asSequence()
            .sortedBy { it.value }
            .map { it.key to OpenDoubleRange(binStart, it.value + binStart) }
            .onEach { binStart = it.second.endExclusive }
            .toMap()
    }

    constructor(vararg values: Pair<T, Double>) : this(values.toMap())

    fun roll(): T {
        val x = randomDouble(0.0..sum)
        // Returns the key whose bin contains x.
        return distribution.entries.first { x in it.value }.key
    }
}
