/*
 * Casts a Bukkit world to its CraftBukkit and server handles, and exposes its UID.
 */
package selratra.extensions

import java.util.UUID

import org.bukkit.World
import org.bukkit.craftbukkit.CraftWorld

import selratra.block.IBlock

val World.craftHandler get() = this as CraftWorld

val World.handler get() = craftHandler.handle as net.minecraft.server.World

val World.id: UUID get() = uid

/**
 * Reified T passes its class to getCustomBlocks.
 */
inline fun <reified T : IBlock> World.getCustomBlocksBy(): List<T> {
    return getCustomBlocks(T::class.java)
}
