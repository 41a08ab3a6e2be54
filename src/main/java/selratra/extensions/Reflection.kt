package selratra.extensions

import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.full.functions
import kotlin.reflect.jvm.kotlinFunction

/**
 * Find a constructor by parameter classes.
 * @param [types] The types (as [KClass<*>]) of the parameters.
 */
fun <T : Any> KClass<T>.constructor(vararg types: KClass<*>): KFunction<T>? {
    return java.getConstructor(*types.map(KClass<*>::java).toTypedArray()).kotlinFunction
}

/**
 * Find [kotlin.reflect.KFunction] with an annotation.
 * @param [A] The type of the annotation.
 * @return the [kotlin.reflect.KFunction]s that have the annotation.
 */
inline fun <reified A : Annotation> KClass<*>.findFunctionsAnnotedWith(): List<KFunction<*>> {
    return functions.filter { it.annotations.firstOrNull { a -> a is A } != null }
}
