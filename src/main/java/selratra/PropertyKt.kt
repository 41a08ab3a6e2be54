/*
 * Wraps the standard observable and vetoable delegates so that callbacks get one Property
 * argument. notnull forwards to Delegates.notNull.
 */
@file:JvmName("PropertyKt")

package selratra

import kotlin.properties.Delegates
import kotlin.properties.ObservableProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

inline fun <T> observable(initialValue: T, crossinline block: (Property<T>) -> Unit): ReadWriteProperty<Any?, T> =
    object : ObservableProperty<T>(initialValue) {
        // This runs after the value is stored, so block cannot stop the change.
        override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) =
            block(Property(property, oldValue, newValue))
    }

inline fun <T> vetoable(initialValue: T, crossinline block: (Property<T>) -> Boolean): ReadWriteProperty<Any?, T> =
    object : ObservableProperty<T>(initialValue) {
        // If block returns false, the property keeps oldValue and newValue is dropped.
        override fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T) =
            block(Property(property, oldValue, newValue))
    }

/**
 * Reading the property before its first assignment throws IllegalStateException.
 */
inline fun <T : Any> notnull() = Delegates.notNull<T>()
