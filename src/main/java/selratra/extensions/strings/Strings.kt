/*
 * String placeholder replacement; every overload ends in String.replace with the value's toString,
 * so a null value inserts "null".
 */
package selratra.extensions.strings

import selratra.placeholder.Placeholder

/**
 * Replaces every [token] with the text of the value.
 */
inline fun String.process(token: String, value: () -> Any?): String = replace(token, value().toString())

fun String.process(placeholder: String, value: Any?): String = replace(placeholder, value.toString())

fun String.process(pair: Pair<String, Any?>): String = process(pair.first, pair.second)

/**
 * Pairs apply left to right, so text inserted by one pair can match a later pair's token.
 */
fun String.process(vararg pairs: Pair<String, Any?>): String = pairs.fold(this) { text, pair -> text.process(pair) }

fun String.process(map: Map<String, Any?>): String = process(*map.toList().toTypedArray())

fun <T> String.process(placeholder: Placeholder<T>, value: T): String = placeholder.process(this, value)
