/*
 * Converts strings to UUIDs and UUIDs to Bukkit players, worlds and a per-UUID .dat file under
 * repositoryFolder.
 */
package selratra.extensions

import java.io.File
import java.util.UUID

import org.bukkit.Bukkit
import org.bukkit.OfflinePlayer
import org.bukkit.World
import org.bukkit.entity.Player

import selratra.extensions.constants.repositoryFolder

fun randomUUID(): UUID = UUID.randomUUID()

/**
 * Throws IllegalArgumentException on malformed text.
 */
fun String.toUUID(): UUID = UUID.fromString(this)

/**
 * Null when that player is offline.
 */
fun UUID.toPlayer(): Player? = Bukkit.getPlayer(this)

fun UUID.toOfflinePlayer(): OfflinePlayer = Bukkit.getOfflinePlayer(this)

fun UUID.toWorld(): World = Bukkit.getWorld(this)

val UUID.playerRepository: File
    get() = File(repositoryFolder, "$this.dat").create()
