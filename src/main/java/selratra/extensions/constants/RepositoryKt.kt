package selratra.extensions.constants

import java.io.File

import selratra.extensions.create
import selratra.extensions.createFolder
import selratra.extensions.worlds

val repositoryFolder by lazy { File(worlds[0].worldFolder, "repository").createFolder() } // Stored in the first world's folder

val locationRepository by lazy { File(worlds[0].worldFolder, "locations.dat").create() } // Stored in the first world's folder
