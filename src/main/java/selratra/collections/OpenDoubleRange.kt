package selratra.collections

/**
 * The doubles from [start], included, to [endExclusive], left out.
 */
class OpenDoubleRange(override val start: Double, override val endExclusive: Double) : OpenEndRange<Double>
