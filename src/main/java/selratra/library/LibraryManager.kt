package selratra.library

import java.io.File
import java.net.URL
import selratra.Downloader
import selratra.cache.Cache
import selratra.extensions.createFolder
import selratra.serializer.common.files

/**
 * Loads and holds each dependency, which is needed by plugins of this
 * server. Each dependency is added to the classpath of the main class loader.
 */
object LibraryManager : Cache<String, File>() {

    /**
     * Base URL of maven central.
     */
    const val MAVEN_CENTRAL = "https://repo.maven.apache.org/maven2/"

    /**
     * Folder where installed libraries will be stored.
     */
    val folder = File("libraries").createFolder()

    /**
     * Loads all libraries which were found in folder.
     * It will inject all found files to classpath.
     */
    fun loadAll() = folder.files { it.extension == "jar" }
            .filter { it.nameWithoutExtension !in this }
            .forEach {
                //  Adding file to local map.
                this[it.nameWithoutExtension] = it

                //  Adding file to classpath.
                addURLMethod.invoke(mainClassLoader, it.toURI().toURL())
            }

    /**
     * Register a library inside this manager. It will copy the library to
     * local libraries folder to hold it in one place. Files which share the
     * same name with ones which are already installed cannot be installed,
     * so they are ignored.
     *
     * @param file File wich should be installed for the server.
     */
    fun register(file: File) {
        //  Not installing file with same name.
        if (file.nameWithoutExtension in this) return

        //  Copying file to local folder.
        val copy = file.copyTo(File(folder, file.name))

        //  Adding file to local map.
        this[file.nameWithoutExtension] = copy

        //  Adding file to classpath.
        addURLMethod.invoke(mainClassLoader, copy.toURI().toURL())
    }

    /**
     * Download a file from [url] and load it. This method uses [Downloader]
     * to download file.
     *
     * @param url Url of file.
     */
    fun download(url: String): File {
        //  Downloading file to folder.
        val file = Downloader.download(URL(url), folder, true).also {
            //  Adding file to local map.
            this[it.nameWithoutExtension] = it
        }

        //  Adding file to classpath.
        addURLMethod.invoke(mainClassLoader, file.toURI().toURL())

        return file
    }

    /**
     * Download a file from maven repository. Repository URL will be
     * https://repo.maven.apache.org/maven2/.
     *
     * @param artifact Artifact id of dependency.
     * @param group Group id of dependency.
     * @param version Version of dependency.
     */
    fun downloadFromMaven(group: String, artifact: String, version: String): File {
        //  Creating download url.
        val groupPath = group.replace('.', '/')
        val url = "$MAVEN_CENTRAL$groupPath/$artifact/$version/$artifact-$version.jar"

        return download(url)
    }
}
