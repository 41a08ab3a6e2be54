package selratra.serializer.common

import java.io.File

/**
 * The files of this folder that pass [filter]; empty when there are none or it is no folder.
 */
fun File.files(filter: (File) -> Boolean): List<File> = listFiles()?.filter(filter) ?: emptyList()
