/*
 * Streams an HTTP URL's body into a local file named after the text after the last slash,
 * optionally printing progress. One variant writes a new temp file on every call. The other writes
 * into a given directory and skips the download if a file with that name already exists.
 */
package selratra

import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Files
import selratra.extensions.create
import selratra.extensions.numbers.spaced

object Downloader {
    fun download(url: URL, print: Boolean = false): File {
        // A URL that is not HTTP or HTTPS fails this cast with ClassCastException.
        val conn = url.openConnection() as HttpURLConnection
        val name = url.file.substring(url.file.lastIndexOf('/') + 1)
        // The name is only a prefix, and a null suffix gives ".tmp" plus random characters, so
        // every call makes a distinct file.
        val file = Files.createTempFile(name, null).toFile()
        if (print) println("Downloading $name...")
        // copyTo returns the byte count, and integer division truncates it, so 1500 bytes prints
        // as 1 kb.
        conn.inputStream.buffered().use { input -> file.outputStream().buffered().use { output ->
            input.copyTo(output).let { size -> if (print) println("Downloaded $name with ${(size / 1024).spaced()} kb size") }
        } }
        return file
    }
    fun download(url: URL, to: File, print: Boolean = false): File {
        val name = url.file.substring(url.file.lastIndexOf('/') + 1)
        val file = File(to, name)
        if (file.exists()) return file
        file.create()
        try {
            val conn = url.openConnection() as HttpURLConnection
            if (print) println("Downloading $name...")
            conn.inputStream.buffered().use { input -> file.outputStream().buffered().use { output ->
                input.copyTo(output).let { size -> if (print) println("Downloaded $name with ${(size / 1024).spaced()} kb size") }
            } }
        } catch (ex: Exception) {
            // The partly written file is deleted so that a later call cannot return it through the
            // exists check.
            file.delete()
            throw ex
        }
        return file
    }
}
