/*
 * Encodes a compound as an Int entry count, then for each entry a UTF key and a type byte with its
 * value, recursing into nested compounds and lists. read mirrors write step for step, so
 * writeValue and readValue must keep the same type bytes and field order.
 */
package selratra.serializer.tag

import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import selratra.serializer.tag.impl.CompoundTag

/**
 * Writes and reads compound tags, each value behind a byte of its type; gzipped when compressed.
 * Both close their stream, and an empty stream reads as an empty tag.
 */
object TagIO {
    fun write(tag: CompoundTag, output: OutputStream, compressed: Boolean) {
        // Closing through use finishes the GZIP trailer or flushes the buffer; skipping it would
        // leave the output incomplete.
        DataOutputStream(if (compressed) GZIPOutputStream(output) else output.buffered()).use { writeCompound(it, tag) }
    }

    fun read(input: InputStream, compressed: Boolean): CompoundTag {
        val buffered = input.buffered()
        // Reads one byte ahead so a zero-length input returns an empty tag instead of an EOF or
        // GZIP header error; mark(1) permits the reset after that one byte.
        buffered.mark(1)
        if (buffered.read() == -1) return CompoundTag().also { buffered.close() }
        buffered.reset()
        return DataInputStream(if (compressed) GZIPInputStream(buffered) else buffered).use { readCompound(it) }
    }

    private fun writeCompound(output: DataOutputStream, tag: CompoundTag) {
        output.writeInt(tag.size)
        tag.forEach { (key, value) ->
            output.writeUTF(key)
            writeValue(output, value)
        }
    }

    /**
     * The runtime type picks the branch: Int 3 writes byte 3, then four bytes. Keys and strings
     * use writeUTF, limited to 65535 encoded bytes; null list elements fail at !!.
     */
    private fun writeValue(output: DataOutputStream, value: Any): Unit = when (value) {
        is Byte -> { output.writeByte(1); output.writeByte(value.toInt()) }
        is Short -> { output.writeByte(2); output.writeShort(value.toInt()) }
        is Int -> { output.writeByte(3); output.writeInt(value) }
        is Long -> { output.writeByte(4); output.writeLong(value) }
        is Float -> { output.writeByte(5); output.writeFloat(value) }
        is Double -> { output.writeByte(6); output.writeDouble(value) }
        is String -> { output.writeByte(7); output.writeUTF(value) }
        is Boolean -> { output.writeByte(8); output.writeBoolean(value) }
        is ByteArray -> { output.writeByte(9); output.writeInt(value.size); output.write(value) }
        is CompoundTag -> { output.writeByte(10); writeCompound(output, value) }
        is List<*> -> { output.writeByte(11); output.writeInt(value.size); value.forEach { writeValue(output, it!!) } }
        else -> error("A tag cannot hold ${value::class}")
    }

    private fun readCompound(input: DataInputStream) = CompoundTag().apply {
        // Entries are put in stream order, so a repeated key keeps its last value.
        repeat(input.readInt()) { put(input.readUTF(), readValue(input)) }
    }

    private fun readValue(input: DataInputStream): Any = when (val type = input.readByte().toInt()) {
        1 -> input.readByte()
        2 -> input.readShort()
        3 -> input.readInt()
        4 -> input.readLong()
        5 -> input.readFloat()
        6 -> input.readDouble()
        7 -> input.readUTF()
        8 -> input.readBoolean()
        9 -> ByteArray(input.readInt()).also(input::readFully)
        10 -> readCompound(input)
        // Elements may mix types, since each carries its own type byte.
        11 -> List(input.readInt()) { readValue(input) }
        else -> error("Unknown tag type $type")
    }
}
