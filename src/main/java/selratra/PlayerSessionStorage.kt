/*
 * Declares a singleton Cache that maps a player UUID to a Storage.
 */
package selratra

import java.util.UUID

import selratra.cache.Cache

object PlayerSessionStorage : Cache<UUID, Storage>()
