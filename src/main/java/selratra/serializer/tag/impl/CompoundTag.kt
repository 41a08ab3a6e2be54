package selratra.serializer.tag.impl

/**
 * Named values: numbers, strings, booleans, byte arrays, lists and nested compound tags.
 */
open class CompoundTag : HashMap<String, Any>()
