/*
 * Carries a changed property with its old and new values for callbacks.
 */
package selratra

import kotlin.reflect.KProperty

data class Property<T>(val property: KProperty<*>, val oldValue: T, val newValue: T)
