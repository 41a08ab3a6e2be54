/*
 * Reads and writes whole compounds through NBTCompressedStreamTools, either from streams or from
 * files. The File overloads open a new stream on the file and pass it to the stream overloads.
 */
package selratra.nbt

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import net.minecraft.server.NBTCompressedStreamTools
import net.minecraft.server.NBTTagCompound

object Tags {

    fun load(input: InputStream): NBTTagCompound {
        return NBTCompressedStreamTools.load(input)
    }

    fun load(file: File): NBTTagCompound {
        return load(FileInputStream(file))
    }

    fun save(tag: NBTTagCompound, output: OutputStream) {
        NBTCompressedStreamTools.save(tag, output)
    }

    fun save(tag: NBTTagCompound, file: File) {
        return save(tag, FileOutputStream(file))
    }

}
