/*
 * Small list factories and helpers that wrap Kotlin and java.util collection calls.
 */
package selratra.extensions.collections

import java.util.Collections
import java.util.LinkedList

inline fun <T> newMutableList(): MutableList<T> = mutableListOf()

inline fun <T> newMutableList(vararg elements: T): MutableList<T> = mutableListOf(*elements)

inline fun <T> newList(): List<T> = listOf()

inline fun <T> newList(vararg elements: T): List<T> = listOf(*elements)

fun <T> MutableList<T>.add(vararg values: T): Boolean = addAll(values.toList())

/**
 * Rotates in place through Collections.rotate and returns the same list: distance 1 turns
 * [1,2,3,4] into [4,1,2,3], and -1 gives [2,3,4,1].
 */
fun <T> List<T>.rotate(distance: Int): List<T> {
    Collections.rotate(this, distance)
    return this
}

fun <T> linkedListOf(): LinkedList<T> = LinkedList()

fun <T> linkedListOf(vararg elements: T): LinkedList<T> = LinkedList(elements.toList())
