/*
 * Derives elapsed milliseconds from startMillis, resets the start to now, and compares the elapsed
 * time with klock TimeSpan or Kotlin Duration lengths.
 */
@file:JvmName("StartedTimeKt")

package selratra.time

import com.soywiz.klock.TimeSpan
import kotlin.time.Duration

/**
 * Reads the clock on every access; a start of 1000 with the clock at 4000 gives 3000.
 */
val StartedTime.lifetime get() = System.currentTimeMillis() - startMillis

fun StartedTime.redefine() { this.startMillis = System.currentTimeMillis() }

fun StartedTime.compareTo(timespan: TimeSpan): Int = lifetime.compareTo(timespan.millisecondsLong)

fun StartedTime.compareTo(duration: Duration): Int = lifetime.compareTo(duration.inWholeMilliseconds)
