package selratra.serializer.tag

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import selratra.serializer.tag.impl.CompoundTag

/**
 * A compound tag kept in a file: load replaces the values with the file's, save writes them.
 */
class TaggedFile(val file: File) : CompoundTag() {
    fun load() {
        val read = TagIO.read(FileInputStream(file), true)
        clear()
        putAll(read)
    }

    fun save() = TagIO.write(this, FileOutputStream(file), true)
}
