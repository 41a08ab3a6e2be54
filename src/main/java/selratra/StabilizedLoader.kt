package selratra

import kotlin.jvm.JvmStatic
import selratra.extensions.pluginManager

/**
 *  The typical loaders of Selratra for the state:
 *   Improve the compatibility for the works of reflections.
 * */
object StabilizedLoader {

    /**
     * Get the [ClassLoader] instance
     * of the object.
     * @return ClassLoader
     * */
    private val classLoader by lazy {
        /**
         *  If can't obtain the [ClassLoader] instance
         *  from the first plugin, it will be throw
         *  an [Exception] via catching, and it will
         *  load to use the system [ClassLoader] instance.
         * */
        try {
            pluginManager.plugins[0].classLoader
        } catch (ex: Exception) {
            ClassLoader.getSystemClassLoader()
        }
    }

    /**
     * Get the [ClassLoader] instance
     * of the object.
     * @return ClassLoader
     * */
    @JvmStatic
    fun get() = classLoader

    /**
     * Get the class, of the initialization,
     * by the name of class and the [ClassLoader]
     * instance in the use.
     *
     * @param name The name of the class.
     * @param init Determines whether you load to
     * initialize this file class.
     *
     * @return The obtained class.
     * */
    @JvmStatic
    fun getClass(name: String, init: Boolean = true): Class<*> =
        Class.forName(name, init, classLoader)

}
