/*
 * A shared delay that is always expired, with every value fixed at zero no matter what the clock
 * reads.
 */
package selratra.time

object EmptyDelay : Delay(0, 0) {
    override val finishIn = 0L
    override val expiresIn = 0L
    override val isExpired = true

    override fun toString(): String {
        return "0s"
    }
}
