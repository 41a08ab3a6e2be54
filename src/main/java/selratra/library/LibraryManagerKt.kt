@file:JvmName("LibraryManagerKt")

package selratra.library

import java.lang.reflect.Method
import java.net.URL
import java.net.URLClassLoader

/**
 * Main class loader of server. Will be used to inject file to
 * classpath of server.
 */
val mainClassLoader: URLClassLoader by lazy { ClassLoader.getSystemClassLoader() as URLClassLoader }

/**
 * A method from [URLClassLoader] is used to inject
 * file to classpath of server.
 */
val addURLMethod: Method by lazy {
    //  Getting add method from super class of main class loader.
    URLClassLoader::class.java.getDeclaredMethod("addURL", URL::class.java).also {
        //  Making method accessible.
        it.isAccessible = true
    }
}
