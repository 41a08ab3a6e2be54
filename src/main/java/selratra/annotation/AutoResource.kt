/*
 * Runtime-visible class annotation that carries one integer priority, which defaults to
 * ResourceOrder.NORMAL (zero).
 */
package selratra.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class AutoResource(val priority: Int = ResourceOrder.NORMAL)
