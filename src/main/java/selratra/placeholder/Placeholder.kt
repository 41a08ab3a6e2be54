/*
 * Defines a contract for substituting a value of type T into a string, plus helpers that apply it
 * to each string in a collection.
 */
package selratra.placeholder

interface Placeholder<T> {
    fun process(string: String, value: T): String
}

/**
 * Returns a List, not an Array, keeping the input order.
 */
fun <T> Placeholder<T>.process(array: Array<String>, value: T) =
    array.map { process(it, value) }

fun <T> Placeholder<T>.process(iterable: Iterable<String>, value: T) =
    iterable.map { process(it, value) }
