/*
 * Keeps compound tags keyed by location in a cache and mirrors them to one tagged file: saveAll
 * writes every cached entry and then saves, and loadAll loads the file and caches every entry.
 */
package selratra

import org.bukkit.Location
import selratra.cache.Cache
import selratra.extensions.location
import selratra.extensions.stringify
import selratra.extensions.constants.locationRepository
import selratra.serializer.tag.TaggedFile
import selratra.serializer.tag.impl.CompoundTag

object LocationLocalStorage : Cache<Location, CompoundTag>() {
    private val file = TaggedFile(locationRepository)

    @Synchronized fun saveAll() {
        // The false passed here must match the false given to location in loadAll, so keys read
        // back turn into the same locations.
        forEach { (key, value) ->
                file[key.stringify(false)] = value
        }; file.save()
    }

    @Synchronized fun loadAll() {
        file.load()
        file.forEach { (key, value) ->
                put(location(key, false), value as CompoundTag)
        }
    }
}
