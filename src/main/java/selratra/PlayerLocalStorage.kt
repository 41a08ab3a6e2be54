/*
 * Caches a compound tag for each player's UUID and moves it to and from that player's file through
 * TagIO.
 */
package selratra

import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.UUID
import selratra.cache.Cache
import selratra.extensions.playerRepository
import selratra.serializer.tag.TagIO
import selratra.serializer.tag.impl.CompoundTag

object PlayerLocalStorage : Cache<UUID, CompoundTag>() {
    @Synchronized fun save(uuid: UUID) {
        // When nothing is cached for this UUID, an empty CompoundTag is written, so the file is
        // still created or overwritten.
        TagIO.write(get(uuid) ?: CompoundTag(), FileOutputStream(uuid.playerRepository), true)
    }

    // Returns the tag that was cached for this player before loading.
    @Synchronized fun load(uuid: UUID): CompoundTag? {
        return put(uuid, TagIO.read(FileInputStream(uuid.playerRepository), true))
    }
}
