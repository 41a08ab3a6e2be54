/*
 * Runtime-visible function annotation that pairs a Load mode, ENABLE by default, with an integer
 * priority defaulting to zero.
 */
package selratra.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Component(val load: Load = Load.ENABLE, val priority: Int = 0)
