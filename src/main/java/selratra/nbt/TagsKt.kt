@file:JvmName("TagsKt")

package selratra.nbt

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import net.minecraft.server.NBTCompressedStreamTools
import net.minecraft.server.NBTTagCompound
import net.minecraft.server.NBTTagList

@Suppress("unused")
inline fun InputStream.loadTag(): NBTTagCompound {
    return NBTCompressedStreamTools.load(this)
}

@Suppress("unused")
inline fun File.loadTag(): NBTTagCompound {
    return NBTCompressedStreamTools.load(FileInputStream(this))
}

@Suppress("unused")
inline fun OutputStream.saveTag(tag: NBTTagCompound) {
    return NBTCompressedStreamTools.save(tag, this)
}

inline fun File.saveTag(tag: NBTTagCompound) {
    return NBTCompressedStreamTools.save(tag, FileOutputStream(this))
}

inline fun buildCompound(builder: (NBTTagCompound) -> Unit): NBTTagCompound {
    val compound = NBTTagCompound()

    builder.invoke(compound)

    return compound
}

inline fun buildTagList(builder: NBTTagList.() -> Unit): NBTTagList {
    val nbtList = NBTTagList()

    builder.invoke(nbtList)

    return nbtList
}
