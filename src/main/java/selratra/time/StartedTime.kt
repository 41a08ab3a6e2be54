/*
 * Orders anything with a mutable start instant by its elapsed lifetime, so an older start sorts
 * after a newer one.
 */
package selratra.time

interface StartedTime : Comparable<StartedTime> {
    var startMillis: Long

    override fun compareTo(other: StartedTime): Int {
        return lifetime.compareTo(other.lifetime)
    }
}
