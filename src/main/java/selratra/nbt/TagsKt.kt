/*
 * Top-level helpers compiled into the JVM class TagsKt. The stream and file load and save
 * functions mirror Tags. The builders create an empty compound or list, hand it to a lambda and
 * then return it. The typed get and set extensions on NBTTagCompound each delegate to the matching
 * adapter object.
 */
@file:JvmName("TagsKt")

package selratra.nbt

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID
import net.minecraft.server.NBTCompressedStreamTools
import net.minecraft.server.NBTTagCompound
import net.minecraft.server.NBTTagList
import org.bukkit.inventory.ItemStack
import selratra.Slot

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

/**
 * The builder receives the compound as a parameter, whereas buildTagList runs its lambda with the
 * list as its receiver.
 */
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

/**
 * Reads and writes the nested compound laid out by SlotAdapter.
 */
fun NBTTagCompound.getSlot(key: String) = SlotAdapter.load(key, this)

fun NBTTagCompound.setSlot(key: String, value: Slot) = SlotAdapter.save(key, value, this)

fun NBTTagCompound.getItem(key: String) = ItemAdapter.load(key, this)

fun NBTTagCompound.setItem(key: String, value: ItemStack) = ItemAdapter.save(key, value, this)

fun NBTTagCompound.getClass(key: String) = ClassAdapter.load(key, this)

fun NBTTagCompound.setClass(key: String, value: Class<*>) = ClassAdapter.save(key, value, this)

/**
 * UUIDs are kept in their string form, which OfflinePlayerAdapter and PlayerAdapter also rely on.
 */
fun NBTTagCompound.getUUID(key: String) = UUIDAdapter.load(key, this)

fun NBTTagCompound.setUUID(key: String, value: UUID) = UUIDAdapter.save(key, value, this)
