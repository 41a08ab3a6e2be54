@file:JvmName("StorageKt")

package selratra

import selratra.serializer.tag.impl.CompoundTag

/**
 * Returning for the verify to the key
 * contains that to [CompoundTag].
 *
 * @return Boolean
 */
fun CompoundTag.hasKey(key: String) = containsKey(key)
