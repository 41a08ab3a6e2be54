/*
 * Builds a FloatProgression from a float range and step, and sets overflow on the same instance
 * for chaining.
 */
@file:JvmName("FloatProgressionKt")

package selratra.extensions.collections

inline infix fun ClosedFloatingPointRange<Float>.step(step: Number) = FloatProgression(start, endInclusive, step.toFloat())
fun FloatProgression.overflow(overflow: Boolean): FloatProgression {
    this.overflow = overflow
    return this
}
