@file:JvmName("StabilizedLoaderKt")

package selratra

import kotlin.jvm.JvmName

/**
 *  The load for the class of the object.
 *
 * @param name The name of the class.
 * @param init Determines whether you load to
 * initialize this file class.
 *
 * @return The returned class of the loading.
 * */
fun classOf(name: String, init: Boolean = true): Class<*> = StabilizedLoader.getClass(name, init)

/**
 *  The load for the class of the object,
 *  cast to the requested type without a check.
 *
 * @param name The name of the class.
 * @param init Determines whether you load to
 * initialize this file class.
 *
 * @return The returned class of the loading.
 * */
@JvmName("classOfType")
inline fun <T> classOf(name: String, init: Boolean = true) = StabilizedLoader.getClass(name, init) as Class<T>
