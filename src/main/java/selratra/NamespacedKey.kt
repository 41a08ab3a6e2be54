/*
 * Identifies something by a namespace and a key, written as namespace:key, ordered by that string.
 */
package selratra

import kotlinx.serialization.Serializable

@Serializable(with = NamespacedKeySerializer::class)
data class NamespacedKey(val namespace: String, val key: String) : Comparable<NamespacedKey> {
    companion object {
        /**
         * Lowercases both parts, so "Foo" and "foo" give equal keys; the plain constructor keeps
         * the case it is given.
         */
        fun of(namespace: String, key: String) =
                NamespacedKey(namespace.lowercase(), key.lowercase())

        /**
         * Splits only at the first colon, so "A:b:c" gives namespace a and key b:c; a string with
         * no colon throws when it reads it[1].
         */
        fun from(string: String) = string.split(':', limit = 2).let { of(it[0], it[1]) }
    }

    override fun toString() =
            "$namespace:$key"

    override fun compareTo(other: NamespacedKey) =
            toString().compareTo(other.toString())
}
