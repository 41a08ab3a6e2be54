/*
 * Builds File objects from a path, from a parent and name, or under a plugin's data folder, with
 * new* variants that also create the file or folder on disk. The create and createFolder helpers
 * do nothing for paths that already exist and return the same File, so calls can be chained.
 * Plugin helpers only append an extension such as .json or .yaml to the name.
 */
package selratra.extensions

import java.io.File
import org.bukkit.plugin.Plugin

fun File.create(): File = apply {
	if (exists()) return@apply
	// parentFile is null for a bare name such as "a.txt", so no folders are made and the file is
	// created relative to the working directory.
	parentFile?.mkdirs()
	createNewFile()
}

fun File.createFolder(): File = apply {
	if (exists()) return@apply
	mkdirs()
}

inline fun file(path: String): File = File(path)
inline fun file(parent: String, name: String): File = File(parent, name)

inline fun file(parent: File, name: String): File = File(parent, name)

inline fun newFile(path: String): File = file(path).create()

inline fun newFile(parent: String, name: String): File = file(parent, name).create()

inline fun newFile(parent: File, name: String): File = file(parent, name).create()

inline fun newFolder(path: String): File = file(path).createFolder()

inline fun newFolder(parent: String, name: String): File = file(parent, name).createFolder()

inline fun newFolder(parent: File, name: String): File = file(parent, name).createFolder()

inline fun Plugin.file(name: String): File = File(dataFolder, name)

inline fun Plugin.newFile(name: String): File = File(dataFolder, name).create()

inline fun Plugin.newFolder(name: String): File = File(dataFolder, name).createFolder()

inline fun Plugin.json(name: String): File = File(dataFolder, "$name.json")

inline fun Plugin.newJson(name: String): File = File(dataFolder, "$name.json").create()

inline fun Plugin.yaml(name: String): File = File(dataFolder, "$name.yaml")

inline fun Plugin.newYaml(name: String): File = File(dataFolder, "$name.yaml").create()

/**
 * Both nbt and dat append .dat, so nbt("x") and dat("x") name the same file.
 */
inline fun Plugin.nbt(name: String): File = File(dataFolder, "$name.dat")

inline fun Plugin.newNbt(name: String): File = File(dataFolder, "$name.dat").create()

inline fun Plugin.proto(name: String): File = File(dataFolder, "$name.proto")

inline fun Plugin.newProto(name: String): File = File(dataFolder, "$name.proto").create()

inline fun Plugin.dat(name: String): File = File(dataFolder, "$name.dat")

inline fun Plugin.newDat(name: String): File = File(dataFolder, "$name.dat").create()
