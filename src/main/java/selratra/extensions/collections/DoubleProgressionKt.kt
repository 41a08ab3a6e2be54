/*
 * Builds a DoubleProgression from a double range and step, and sets overflow on the same instance
 * for chaining.
 */
@file:JvmName("DoubleProgressionKt")

package selratra.extensions.collections

infix fun ClosedFloatingPointRange<Double>.step(step: Number) = DoubleProgression(start, endInclusive, step.toDouble())
fun DoubleProgression.overflow(overflow: Boolean): DoubleProgression {
    this.overflow = overflow
    return this
}
