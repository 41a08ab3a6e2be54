package selratra.extensions

import java.util.NoSuchElementException

/**
 * Throws an IndexOutOfBoundsException with the specified [message].
 **/
inline fun indexError(message: String): Nothing = throw IndexOutOfBoundsException(message)

/**
 * Throws a NoSuchElementException with the specified [message].
 **/
inline fun noElementError(message: String): Nothing = throw NoSuchElementException(message)
